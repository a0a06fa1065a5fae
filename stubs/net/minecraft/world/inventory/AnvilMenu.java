// Stand-in for Minecraft's AnvilMenu: the cost is the work already done on both items, plus one.
package net.minecraft.world.inventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

public class AnvilMenu {
	private final ItemStack left;
	private final ItemStack right;
	public int cost;
	public ItemStack result = ItemStack.EMPTY;

	public AnvilMenu(ItemStack left, ItemStack right) {
		this.left = left;
		this.right = right;
	}

	public void createResult() {
		cost = priorWork(left) + priorWork(right) + 1;
		result = left.copy();
		result.set(DataComponents.REPAIR_COST, cost);
		// Too expensive.
		if (cost >= 40) result = ItemStack.EMPTY;
	}

	private static int priorWork(ItemStack stack) {
		Integer work = stack.get(DataComponents.REPAIR_COST);
		return work == null ? 0 : work;
	}
}
