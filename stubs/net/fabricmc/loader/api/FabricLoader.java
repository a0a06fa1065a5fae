// Stand-in for Fabric Loader's FabricLoader: the game folder and the entrypoints that each fabric.mod.json names.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.Knot;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	/** config/ in the game folder, which the start sets with -Dfabric.gameDir. */
	public Path getConfigDir() {
		return Path.of(System.getProperty("fabric.gameDir", "."), "config");
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		try {
			for (JsonObject mod : Knot.mods()) {
				for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
					entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
				}
			}
		} catch (Exception exception) {
			throw new IllegalStateException("Could not create the " + key + " entrypoints", exception);
		}
		return entrypoints;
	}
}
