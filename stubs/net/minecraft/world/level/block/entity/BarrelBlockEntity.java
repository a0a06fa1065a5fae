// Stand-in for Minecraft's BarrelBlockEntity: 27 slots.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class BarrelBlockEntity extends BlockEntity implements Container {
	private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(27, ItemStack.EMPTY));

	@Override
	public List<ItemStack> getItems() {
		return items;
	}
}
