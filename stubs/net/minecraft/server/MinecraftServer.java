// Stand-in for Minecraft's MinecraftServer: an overworld and a nether, ticked together.
package net.minecraft.server;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
	private final List<ServerLevel> levels = List.of(new ServerLevel(), new ServerLevel());

	public ServerLevel overworld() {
		return levels.get(0);
	}

	public Iterable<ServerLevel> getAllLevels() {
		return levels;
	}

	/**
	 * Unlike the real tick, START_SERVER_TICK never fires.
	 */
	public void tickServer() {
		levels.forEach(ServerLevel::tick);
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
