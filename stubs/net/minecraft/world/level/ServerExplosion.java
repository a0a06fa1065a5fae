// Stand-in for Minecraft's ServerExplosion: hurts the living entities in range, then destroys the blocks in range.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ServerExplosion {
	private final ServerLevel level;
	private final Entity source;
	private final BlockPos center;
	private final float radius;

	public ServerExplosion(ServerLevel level, Entity source, BlockPos center, float radius) {
		this.level = level;
		this.source = source;
		this.center = center;
		this.radius = radius;
	}

	public Entity getDirectSourceEntity() {
		return source;
	}

	/**
	 * Clears every non-air block in the sphere and deals a flat radius times two, unlike
	 * Minecraft, whose rays respect blast resistance and whose damage falls with distance.
	 */
	public void explode() {
		int reach = (int) radius;
		List<BlockPos> blocks = new ArrayList<>();
		for (BlockPos pos : BlockPos.betweenClosed(center.offset(-reach, -reach, -reach), center.offset(reach, reach, reach))) {
			if (inRange(pos) && !level.getBlockState(pos).isAir()) blocks.add(pos);
		}
		for (Entity entity : level.entities) {
			if (entity instanceof LivingEntity living && inRange(entity.blockPosition())) living.hurt(radius * 2);
		}
		interactWithBlocks(blocks);
	}

	private boolean inRange(BlockPos pos) {
		int x = pos.getX() - center.getX(), y = pos.getY() - center.getY(), z = pos.getZ() - center.getZ();
		return x * x + y * y + z * z <= radius * radius;
	}

	private void interactWithBlocks(List<BlockPos> blocks) {
		blocks.forEach(pos -> level.removeBlock(pos, false));
	}
}
