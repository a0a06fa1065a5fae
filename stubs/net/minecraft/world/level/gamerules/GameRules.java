// Stand-in for Minecraft's GameRules.
package net.minecraft.world.level.gamerules;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public final class GameRules {
	public static final String KEEP_INVENTORY = "keepInventory";
	private final Map<String, Object> values = new HashMap<>();

	public void set(String rule, Object value, MinecraftServer server) {
		values.put(rule, value);
	}

	/**
	 * Unset rules read false, even those Minecraft defaults to true.
	 */
	public boolean getBoolean(String rule) {
		return Boolean.TRUE.equals(values.get(rule));
	}
}
