// Stand-in for Minecraft's ItemEntity: a dropped stack.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private final ItemStack item;

	/**
	 * Real one takes double coordinates, not a block.
	 */
	public ItemEntity(Level level, BlockPos pos, ItemStack item) {
		super(EntityType.ITEM, level);
		setPos(pos);
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}
}
