package com.fendetix.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fendetix.FendeTix;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("mats-essentials.json");

    /**
     * Starts as defaults until load replaces it. The setters change this instance in place, so a
     * reference from get sees them. A reference taken before load keeps the old object.
     */
    private static ModConfig config = new ModConfig();

    private ConfigManager() {
    }

    public static synchronized ModConfig get() {
        return config;
    }

    /**
     * A missing file, an unreadable file or JSON that parses to null leaves the current config.
     * The file is then rewritten, so it ends up holding every field, except when it could not be
     * read: it is kept as it is so the user's settings are not lost.
     */
    public static synchronized void load() {
        if (Files.exists(PATH)) {
            try (Reader reader = Files.newBufferedReader(PATH)) {
                ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
                if (loaded != null) {
                    config = loaded;
                }
            } catch (Exception exception) {
                FendeTix.LOGGER.error("Could not read {}. Defaults will be used.", PATH, exception);
                return;
            }
        }

        config.normalize();
        save();
    }

    public static synchronized void save() {
        // Values are clamped before writing, so the file never holds an out-of-range cost.
        config.normalize();

        try {
            Files.createDirectories(PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(PATH)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException exception) {
            FendeTix.LOGGER.error("Could not save {}.", PATH, exception);
        }
    }

    /**
     * keepInventory and grave never stay on together. Turning either on turns the other off, while
     * turning one off leaves the other alone.
     */
    public static synchronized void setKeepInventory(boolean enabled) {
        config.keepInventory = enabled;
        if (enabled) {
            config.grave = false;
        }
        save();
    }

    public static synchronized void setGrave(boolean enabled) {
        config.grave = enabled;
        if (enabled) {
            config.keepInventory = false;
        }
        save();
    }
}
