package com.fenmelor.config;

import com.fenmelor.screen.PauseUIController;
import com.fenmelor.util.Constants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = Path.of("config", Constants.CONFIG_FILE_NAME);

    private static ModConfig instance;

    private boolean showButton = true;
    private boolean rememberLastState = false;
    private boolean hidden = false;

    private ModConfig() {
    }

    public static ModConfig getInstance() {
        if (instance == null) {
            try {
                if (Files.exists(PATH)) {
                    instance = GSON.fromJson(Files.readString(PATH), ModConfig.class);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            if (instance == null) {
                instance = new ModConfig();
                instance.save();
            } else if (instance.rememberLastState && instance.hidden) {
                PauseUIController.toggle();
            }
        }
        return instance;
    }

    public boolean isShowButton() {
        return showButton;
    }

    public boolean isRememberLastState() {
        return rememberLastState;
    }

    public void save() {
        hidden = PauseUIController.isHidden();
        try {
            Files.createDirectories(PATH.getParent());
            Files.writeString(PATH, GSON.toJson(this));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
