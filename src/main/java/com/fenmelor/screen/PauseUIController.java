/*
 * Holds the single process-wide hidden flag that the mixin, key handler and eye button all read
 * and flip. Toggling may persist the config, and reset is called when the pause screen is removed.
 */
package com.fenmelor.screen;

import com.fenmelor.config.ModConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class PauseUIController {
    private static final Logger LOGGER = LogManager.getLogger(PauseUIController.class);

    private static boolean hidden = false;

    private PauseUIController() {
    }

    public static void toggle() {
        hidden = !hidden;

        // Remember state to config, if option enabled
        ModConfig config = ModConfig.getInstance();
        if (config.isRememberLastState()) {
            config.save();
        }

        LOGGER.debug("Pause UI visibility toggled: hidden={}", hidden);
    }

    public static boolean isHidden() {
        return hidden;
    }

    /**
     * Only logs when the state actually changes; calling reset while the UI is already visible
     * does nothing.
     */
    public static void reset() {
        // Make the pause UI visible again
        if (hidden) {
            hidden = false;

            LOGGER.debug("Pause UI state reset to visible");
        }
    }
}
