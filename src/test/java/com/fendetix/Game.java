/*
 * Gives all tests one shared client, started when this class first loads and after the settings
 * file has been deleted. Static helpers write and reread that file, render the HUD into a
 * recording graphics object, and find or press screen buttons by their label text.
 */
package com.fendetix;

import com.fendetix.config.ConfigManager;
import com.fendetix.config.ModConfig;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.main.Main;

/** The stand-in game, started once for all tests through the loader, first with no settings file. */
final class Game {
	/**
	 * This is declared before CLIENT because static fields initialise in order and start needs
	 * this path.
	 */
	static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("mats-essentials.json");
	/**
	 * This is initialised only once, as the class loads, so every test sees the same client and
	 * whatever settings earlier tests left.
	 */
	static final Minecraft CLIENT = start();

	private static Minecraft start() {
		// Deleting the file first makes the start run without a settings file, as on a first
		// launch.
		CONFIG.toFile().delete();
		return Main.start();
	}

	/** Loads the settings file holding this JSON, as the game's start does. */
	static ModConfig load(String json) {
		try {
			Files.writeString(CONFIG, json);
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
		ConfigManager.load();
		return ConfigManager.get();
	}

	static String file() {
		try {
			return Files.readString(CONFIG);
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}

	static List<String> hud() {
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		CLIENT.gui.render(graphics, new DeltaTracker() {});
		return graphics.drawn;
	}

	static boolean drew(List<String> drawn, String text) {
		return drawn.stream().anyMatch(line -> line.startsWith("text \"" + text + "\""));
	}

	static List<String> labels() {
		return CLIENT.gui.screen.children().stream().map(button -> button.getMessage().getString()).toList();
	}

	static void press(String label) {
		CLIENT.gui.screen.children().stream().filter(button -> button.getMessage().getString().equals(label)).findFirst().orElseThrow().onPress();
	}
}
