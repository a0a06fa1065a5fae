// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class Blocks {
	public static final Block AIR = BuiltInRegistries.BLOCK.register("air", new Block());
	public static final Block DIRT = BuiltInRegistries.BLOCK.register("dirt", new Block());
	public static final Block OAK_LOG = BuiltInRegistries.BLOCK.register("oak_log", new Block());
	public static final Block OAK_LEAVES = BuiltInRegistries.BLOCK.register("oak_leaves", new LeavesBlock());
	public static final Block WHEAT = BuiltInRegistries.BLOCK.register("wheat", new CropBlock());
	public static final Block MELON_STEM = BuiltInRegistries.BLOCK.register("melon_stem", new StemBlock());
	public static final Block FARMLAND = BuiltInRegistries.BLOCK.register("farmland", new FarmBlock());
	/**
	 * The barrel is a plain block with a block entity here, without the facing and open properties
	 * of Minecraft's barrel.
	 */
	public static final Block BARREL = BuiltInRegistries.BLOCK.register("barrel", new Block() {
		@Override
		public BlockEntity newBlockEntity() {
			return new BarrelBlockEntity();
		}
	});
}
