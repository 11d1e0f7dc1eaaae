/*
 * Thin wrappers over the client's GUI that return the open screen and read or flip the HUD hidden
 * flag, used by the key handler and the pause-screen mixin.
 */
package com.fenmelor.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public final class HudToggler {
    private HudToggler() {
        // Utility class - prevent instantiation
    }

    public static Screen getScreen(Minecraft mc) {
        return mc.gui.screen();
    }

    public static boolean isHudHidden() {
        return Minecraft.getInstance().gui.hud.isHidden();
    }

    public static void toggleHudHidden(Minecraft mc) {
        mc.gui.hud.toggle();
    }
}
