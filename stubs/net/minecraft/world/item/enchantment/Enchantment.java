// Stand-in for Minecraft's Enchantment: a value in the enchantment registry.
package net.minecraft.world.item.enchantment;

public final class Enchantment {
}
