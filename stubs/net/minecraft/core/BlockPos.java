// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public record BlockPos(int getX, int getY, int getZ) {
	public BlockPos offset(int x, int y, int z) {
		return new BlockPos(getX + x, getY + y, getZ + z);
	}

	public BlockPos above(int distance) {
		return offset(0, distance, 0);
	}

	public BlockPos above() {
		return above(1);
	}

	public BlockPos below() {
		return above(-1);
	}

	public BlockPos east() {
		return offset(1, 0, 0);
	}

	public BlockPos west() {
		return offset(-1, 0, 0);
	}

	public BlockPos north() {
		return offset(0, 0, -1);
	}

	public BlockPos south() {
		return offset(0, 0, 1);
	}

	public BlockPos immutable() {
		return this;
	}

	public String toShortString() {
		return getX + ", " + getY + ", " + getZ;
	}

	/**
	 * Here each position is new; the real method reuses one mutable position, so kept ones need
	 * immutable().
	 */
	public static Iterable<BlockPos> betweenClosed(BlockPos from, BlockPos to) {
		List<BlockPos> box = new ArrayList<>();
		for (int x = from.getX; x <= to.getX; x++)
			for (int y = from.getY; y <= to.getY; y++)
				for (int z = from.getZ; z <= to.getZ; z++) box.add(new BlockPos(x, y, z));
		return box;
	}
}
