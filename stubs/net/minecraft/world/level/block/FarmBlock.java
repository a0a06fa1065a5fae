// Stand-in for Minecraft's FarmBlock: a fall onto it tramples it to dirt.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class FarmBlock extends Block {
	public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, double fallDistance) {
		if (fallDistance > 0.5) turnToDirt(entity, state, level, pos);
	}

	public static void turnToDirt(Entity entity, BlockState state, Level level, BlockPos pos) {
		level.setBlock(pos, Blocks.DIRT.defaultBlockState(), 3);
	}
}
