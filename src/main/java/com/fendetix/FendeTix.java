/*
 * Entry point that runs on both client and server: it loads the saved configuration, registers
 * gameplay features and logs readiness. It also provides a helper for building identifiers in the
 * mod's own namespace.
 */
package com.fendetix;

import com.fendetix.config.ConfigManager;
import com.fendetix.feature.GameFeatures;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FendeTix implements ModInitializer {
	public static final String MOD_ID = "fendetix";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Loading runs before GameFeatures.register() so that the configuration is already loaded
		// when features register.
		ConfigManager.load();
		GameFeatures.register();
		LOGGER.info("Mat's Essentials is ready.");
	}

	/**
	 * Builds an identifier in this mod's namespace, e.g. id("essentials_hud") gives
	 * fendetix:essentials_hud.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
