// Stand-in for Minecraft's RegistryAccess: a world's data-driven registries, here the enchantments.
package net.minecraft.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

public final class RegistryAccess {
	private final Registry<Enchantment> enchantments = new Registry<>();

	public RegistryAccess() {
		for (String id : new String[] {"protection", "sharpness", "efficiency", "unbreaking", "mending"}) {
			enchantments.register(id, new Enchantment());
		}
	}

	@SuppressWarnings("unchecked")
	public <T> Registry<T> lookupOrThrow(ResourceKey<Registry<T>> key) {
		// Only enchantments exist here; the real one holds every dynamic registry.
		if (!key.equals(Registries.ENCHANTMENT)) throw new IllegalStateException("Missing registry: " + key);
		return (Registry<T>) enchantments;
	}
}
