// Stand-in for Minecraft's EnchantmentMenu: the enchantment registry id shown for each option, -1 for none.
package net.minecraft.world.inventory;

public class EnchantmentMenu {
	public final int[] enchantClue = {-1, -1, -1};
}
