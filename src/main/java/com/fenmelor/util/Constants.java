/*
 * Shared string identifiers: the mod id used for registration and resource paths, the display name
 * used in logs, translation keys for the key mapping and buttons, and the config file name.
 */
package com.fenmelor.util;

public final class Constants {
    public static final String MOD_ID = "fenmelor";
    public static final String MOD_NAME = "Hide Pause Menu";

    public static final String KEY_TOGGLE = "key.pausehider.toggle";
    public static final String KEY_CATEGORY = "key.categories.fenmelor";

    public static final String BUTTON_HIDE = "button.pausehider.hide";
    public static final String BUTTON_SHOW = "button.pausehider.show";

    public static final String CONFIG_FILE_NAME = "pausehider.json";

    private Constants() {
        // Utility class - prevent instantiation
    }
}
