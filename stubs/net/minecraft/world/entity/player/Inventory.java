// Stand-in for Minecraft's Inventory: 36 slots, slot 0 in the main hand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	private final Player player;
	/**
	 * Real inventory also has armour and offhand slots.
	 */
	private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

	public Inventory(Player player) {
		this.player = player;
	}

	@Override
	public List<ItemStack> getItems() {
		return items;
	}

	public void dropAll() {
		for (int slot = 0; slot < items.size(); slot++) {
			if (!items.get(slot).isEmpty()) player.drop(items.get(slot), true);
			items.set(slot, ItemStack.EMPTY);
		}
	}
}
