// Stand-in for Minecraft's LeavesBlock: distance 1 to 7 from the nearest log, and a persistent flag.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class LeavesBlock extends Block {
	public static final Property<Integer> DISTANCE = new Property<>("distance");
	public static final Property<Boolean> PERSISTENT = new Property<>("persistent");

	public LeavesBlock() {
		super(Map.of(DISTANCE, 7, PERSISTENT, false));
	}

	/**
	 * Only leaves of this same block pass on a distance here, while Minecraft reads it from any
	 * neighbouring block with the distance property, so mixed leaf types count too.
	 */
	@Override
	public void tick(BlockState state, ServerLevel level, BlockPos pos) {
		int distance = 7;
		for (BlockPos next : neighbours(pos)) {
			BlockState neighbour = level.getBlockState(next);
			if (neighbour.is(BlockTags.LOGS)) distance = 1;
			else if (neighbour.getBlock() == this) distance = Math.min(distance, neighbour.getValue(DISTANCE) + 1);
		}
		if (distance != state.getValue(DISTANCE)) {
			level.setBlock(pos, state.setValue(DISTANCE, distance), 3);
			for (BlockPos next : neighbours(pos)) {
				if (level.getBlockState(next).getBlock() == this) level.scheduleTick(next, this, 1);
			}
		}
	}

	@Override
	public void randomTick(BlockState state, ServerLevel level, BlockPos pos) {
		if (!state.getValue(PERSISTENT) && state.getValue(DISTANCE) == 7) {
			dropResources(state, level, pos, null, null, ItemStack.EMPTY);
			level.removeBlock(pos, false);
		}
	}

	private static List<BlockPos> neighbours(BlockPos pos) {
		return List.of(pos.above(), pos.below(), pos.north(), pos.south(), pos.east(), pos.west());
	}
}
