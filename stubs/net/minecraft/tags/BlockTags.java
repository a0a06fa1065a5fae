// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockTags {
	/**
	 * Real LOGS has more.
	 */
	public static final TagKey<Block> LOGS = TagKey.of(Blocks.OAK_LOG);
}
