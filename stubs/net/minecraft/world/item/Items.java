// Stand-in for Minecraft's Items: the few that are not a block's item.
package net.minecraft.world.item;

public final class Items {
	public static final Item IRON_AXE = new Item("iron_axe");
	public static final Item DIAMOND_SWORD = new Item("diamond_sword");
	public static final Item ENCHANTED_BOOK = new Item("enchanted_book");
}
