// Stand-in for Minecraft's ServerLevel: its game rules, its tick and its explosions.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerExplosion;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;

public class ServerLevel extends Level {
	private final GameRules gameRules = new GameRules();

	public GameRules getGameRules() {
		return gameRules;
	}

	/**
	 * Only time and due block ticks advance here; the real tick also moves entities and weather.
	 */
	public void tick() {
		gameTime++;
		List<ScheduledTick> due = scheduledTicks.stream().filter(tick -> tick.due() <= gameTime).toList();
		scheduledTicks.removeAll(due);
		for (ScheduledTick tick : due) {
			BlockState state = getBlockState(tick.pos());
			if (state.getBlock() == tick.block()) tick.block().tick(state, this, tick.pos());
		}
	}

	public void explode(Entity source, BlockPos center, float radius) {
		new ServerExplosion(this, source, center, radius).explode();
	}
}
