/*
 * Owns the mod's single toggle key mapping. The mapping is created and registered during key
 * mapping registration, then polled every client tick, so a press flips the pause UI hidden state,
 * but only while a pause screen is open. The screen mixin also reads this mapping to match key
 * events that reach the pause screen directly.
 */
package com.fenmelor.keybind;

import com.fenmelor.screen.PauseScreenAdapter;
import com.fenmelor.screen.PauseUIController;
import com.fenmelor.util.Constants;
import com.fenmelor.util.HudToggler;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ModKeyBindings {
    private static final Logger LOGGER = LogManager.getLogger(Constants.MOD_NAME);

    /**
     * Null until registration runs, so every reader checks for null before using it.
     */
    private static KeyMapping toggleKeyMapping;

    private ModKeyBindings() {
    }

    public static KeyMapping getToggleKeyMapping() {
        return toggleKeyMapping;
    }

    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        toggleKeyMapping = new KeyMapping(
            Constants.KEY_TOGGLE,
            295, // F6
            KeyMapping.Category.register(Identifier.fromNamespaceAndPath(Constants.MOD_ID, "keys"))
        );

        event.register(toggleKeyMapping);
        LOGGER.info("Registered key binding: {}", Constants.KEY_TOGGLE);
    }

    public static void onClientTick() {
        // consumeClick takes one queued press per call, so each tick handles at most one press.
        if (toggleKeyMapping != null && toggleKeyMapping.consumeClick()) {
            handleToggle(Minecraft.getInstance());
        }
    }

    private static void handleToggle(Minecraft client) {
        // A press made with no screen open, or with any other screen open, has already been
        // consumed above and is simply dropped.
        if (HudToggler.getScreen(client) != null && PauseScreenAdapter.isPauseScreen(HudToggler.getScreen(client))) {
            PauseUIController.toggle();
            LOGGER.debug("Toggled UI hidden state: {}", PauseUIController.isHidden());
        }
    }
}
