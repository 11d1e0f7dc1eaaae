/*
 * Helpers that the client handlers and key code use to recognize the pause screen, check the
 * config for the button, and place the eye button in the top-right corner.
 */
package com.fenmelor.screen;

import com.fenmelor.config.ModConfig;

import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;

public final class PauseScreenAdapter {
    static final int BUTTON_SIZE = 20;
    private static final int TOP_RIGHT_MARGIN = 4;

    private PauseScreenAdapter() {
    }

    public static boolean shouldShowButton() {
        return ModConfig.getInstance().isShowButton();
    }

    public static EyeButtonWidget createToggleButton(Screen screen) {
        // Example: on a 427-wide screen the button's x is 427 - 20 - 4 = 403, and its y is the
        // same 4-pixel margin.
        int x = screen.width - BUTTON_SIZE - TOP_RIGHT_MARGIN;
        return new EyeButtonWidget(x, TOP_RIGHT_MARGIN);
    }

    public static boolean isPauseScreen(Screen screen) {
        return screen instanceof PauseScreen;
    }
}
