// Stand-in for Minecraft's ItemEnchantments: enchantments and their levels.
package net.minecraft.world.item.enchantment;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;

public record ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
	public Set<Holder<Enchantment>> keySet() {
		return levels.keySet();
	}
}
