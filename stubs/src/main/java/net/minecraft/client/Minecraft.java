// Stand-in for the game client, text-driven (README).
package net.minecraft.client;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

public class Minecraft {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
    private static final Minecraft INSTANCE = new Minecraft();

    public final Gui gui = new Gui();
    private final List<KeyMapping> keyMappings = new ArrayList<>();
    private int mouseX;
    private int mouseY;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void setScreen(Screen screen) {
        if (gui.screen != null) {
            gui.screen.removed();
        }
        gui.screen = screen;
        if (screen != null) {
            screen.init(this, 320, 240);
        }
    }

    public static void main(String[] modClasses) throws Exception {
        for (String name : modClasses) {
            Class<?> type = Class.forName(name);
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(EVENT_BUS, new ModContainer());
            } else {
                EVENT_BUS.register(type);
            }
        }
        EVENT_BUS.post(new RegisterKeyMappingsEvent(INSTANCE.keyMappings));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            INSTANCE.handleInput(line.trim().split("\\s+"));
            EVENT_BUS.post(new ClientTickEvent.Post());
            GuiGraphicsExtractor frame = new GuiGraphicsExtractor();
            if (!INSTANCE.gui.hud.isHidden()) {
                frame.draw("HUD");
            }
            if (INSTANCE.gui.screen != null) {
                INSTANCE.gui.screen.extractRenderState(frame, INSTANCE.mouseX, INSTANCE.mouseY, 1.0f);
            }
            System.out.println("frame: " + frame);
        }
    }

    private void handleInput(String[] input) {
        if (input[0].equals("key")) {
            KeyEvent event = new KeyEvent(Integer.parseInt(input[1]));
            if (gui.screen != null) {
                gui.screen.keyPressed(event);
                return;
            }
            if (event.key() == 256) {
                setScreen(new PauseScreen());
            } else if (event.key() == 290) {
                gui.hud.toggle();
            }
            for (KeyMapping mapping : keyMappings) {
                if (mapping.matches(event)) {
                    mapping.click();
                }
            }
        } else if (input[0].equals("move") || input[0].equals("click")) {
            mouseX = Integer.parseInt(input[1]);
            mouseY = Integer.parseInt(input[2]);
            if (input[0].equals("click") && gui.screen != null) {
                gui.screen.mouseClicked(new MouseButtonEvent(mouseX, mouseY));
            }
        }
    }

    public static final class Gui {
        public final Hud hud = new Hud();
        private Screen screen;

        public Screen screen() {
            return screen;
        }
    }

    public static final class Hud {
        private boolean hidden;

        public boolean isHidden() {
            return hidden;
        }

        public void toggle() {
            hidden = !hidden;
        }
    }
}
