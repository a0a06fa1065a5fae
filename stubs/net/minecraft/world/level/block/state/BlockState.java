// Stand-in for Minecraft's BlockState: a block and its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block getBlock, Map<Property<?>, Object> values) {
	public boolean is(TagKey<Block> tag) {
		return tag.members().contains(getBlock);
	}

	public boolean isAir() {
		return getBlock == Blocks.AIR;
	}

	/**
	 * Only air is replaceable here, unlike Minecraft, where tall grass, water and other
	 * replaceable blocks are too.
	 */
	public boolean canBeReplaced() {
		return isAir();
	}

	@SuppressWarnings("unchecked")
	public <T> T getValue(Property<T> property) {
		return (T) values.get(property);
	}

	public <T> BlockState setValue(Property<T> property, T value) {
		Map<Property<?>, Object> changed = new HashMap<>(values);
		changed.put(property, value);
		return new BlockState(getBlock, changed);
	}

	public void randomTick(ServerLevel level, BlockPos pos) {
		getBlock.randomTick(this, level, pos);
	}
}
