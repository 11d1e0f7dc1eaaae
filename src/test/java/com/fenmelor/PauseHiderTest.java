package com.fenmelor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PauseHiderTest {
    private static final String ICON = "blit fenmelor:textures/gui/hidebutton.png 298,6 16x16 ";
    private static final String MENU = "frame: HUD, background, menu, " + ICON + "ffffffff";
    private static final String HIDDEN = "frame: HUD, " + ICON + "ffffffff";

    @TempDir
    Path gameDir;

    // Plays the inputs in a new game in gameDir and returns what it prints; "sleep N" waits.
    private List<String> play(String... inputs) throws Exception {
        Process game = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "net.neoforged.fml.startup.StandInLauncher")
            .directory(gameDir.toFile()).redirectErrorStream(true).start();
        List<String> output = new ArrayList<>();
        try (BufferedReader out = game.inputReader(); BufferedWriter in = game.outputWriter()) {
            for (String input : inputs) {
                if (input.startsWith("sleep ")) {
                    Thread.sleep(Long.parseLong(input.substring(6)));
                    continue;
                }
                in.write(input + "\n");
                in.flush();
                for (String line = ""; !line.startsWith("frame:"); output.add(line)) {
                    line = out.readLine();
                }
            }
        }
        return output;
    }

    private List<String> frames(String... inputs) throws Exception {
        return play(inputs).stream().filter(line -> line.startsWith("frame:")).toList();
    }

    private Path config() {
        return gameDir.resolve("config/pausehider.json");
    }

    @Test
    void loadsModAndRegistersToggleKeyWithDefaultConfig() throws Exception {
        assertEquals(List.of("INFO Hide Pause Menu Hide Pause Menu initialized", "INFO Hide Pause Menu Registered key binding: key.pausehider.toggle",
            "INFO Hide Pause Menu Hide Pause Menu client initialized", "frame: HUD"), play(""));
        assertTrue(Files.exists(config()));
    }

    @Test
    void pauseScreenHasEyeButtonOnlyWhenShowButton() throws Exception {
        assertEquals(List.of(MENU), frames("key 256"));
        Files.writeString(config(), "{\"showButton\": false}");
        assertEquals(List.of("frame: HUD, background, menu"), frames("key 256"));
    }

    @Test
    void toggleKeyHidesAndShowsMenu() throws Exception {
        assertEquals(List.of(MENU, HIDDEN, MENU), frames("key 256", "key 295", "key 295"));
    }

    @Test
    void eyeButtonTogglesAndFadesOutThoughHovered() throws Exception {
        List<String> frames = frames("key 256", "click 300 10", "sleep 100", "", "move 0 0", "sleep 350", "",
            "move 300 10", "sleep 100", "", "click 300 10");
        assertTrue(frames.get(2).matches("frame: HUD, " + ICON + "[0-9a-e][0-9a-f]ffffff"));
        assertEquals("frame: HUD", frames.get(4));
        assertTrue(frames.get(6).startsWith("frame: HUD, " + ICON));
        assertTrue(frames.get(7).startsWith("frame: HUD, background, menu, " + ICON));
    }

    @Test
    void f1FlipsHudOnlyWhileMenuHidden() throws Exception {
        List<String> frames = frames("key 256", "key 290", "key 295", "key 290");
        assertEquals(MENU, frames.get(1));
        assertFalse(frames.get(3).contains("HUD"));
    }

    @Test
    void closingPauseScreenShowsMenuAgain() throws Exception {
        assertEquals(List.of(MENU, HIDDEN, "frame: HUD", MENU), frames("key 256", "key 295", "key 256", "key 256"));
    }

    @Test
    void remembersHiddenStateOnlyWhenRememberLastState() throws Exception {
        Files.createDirectories(config().getParent());
        Files.writeString(config(), "{\"rememberLastState\": true}");
        play("key 256", "key 295");
        assertTrue(Files.readString(config()).contains("\"hidden\": true"));
        assertEquals(List.of(HIDDEN), frames("key 256"));
        Files.writeString(config(), "{\"rememberLastState\": false}");
        play("key 256", "key 295");
        assertEquals("{\"rememberLastState\": false}", Files.readString(config()));
    }

    @Test
    void toggleKeyOutsidePauseScreenIsDiscarded() throws Exception {
        assertEquals(MENU, frames("key 295", "key 256").get(1));
    }
}
