// Stand-in for Minecraft's ItemTags.
package net.minecraft.tags;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class ItemTags {
	/**
	 * Real AXES lists every axe.
	 */
	public static final TagKey<Item> AXES = TagKey.of(Items.IRON_AXE);
}
