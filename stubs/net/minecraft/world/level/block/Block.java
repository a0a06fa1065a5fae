// Stand-in for Minecraft's Block: its default state, its item, its ticks and its drops.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
	private final BlockState defaultState;
	private Item item;

	public Block() {
		this(Map.of());
	}

	protected Block(Map<Property<?>, Object> defaults) {
		defaultState = new BlockState(this, defaults);
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}

	public Item asItem() {
		if (item == null) item = new Item(BuiltInRegistries.BLOCK.getKey(this).getPath());
		return item;
	}

	public BlockEntity newBlockEntity() {
		return null;
	}

	public void tick(BlockState state, ServerLevel level, BlockPos pos) {
	}

	public void randomTick(BlockState state, ServerLevel level, BlockPos pos) {
	}

	/**
	 * Always drops one item of the block itself and ignores the tool and breaker, unlike
	 * Minecraft, which rolls the block's loot table.
	 */
	public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
		level.addFreshEntity(new ItemEntity(level, pos, new ItemStack(state.getBlock().asItem())));
	}
}
