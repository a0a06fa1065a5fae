// Stand-in for Minecraft's ItemStack: one item and its data components.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null);
	private final Item item;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();

	public ItemStack(Item item) {
		this.item = item;
	}

	public Item getItem() {
		return item;
	}

	/**
	 * Empty only when the item is null, unlike Minecraft, where a stack of air or with a count of
	 * zero or less is also empty.
	 */
	public boolean isEmpty() {
		return item == null;
	}

	public boolean is(TagKey<Item> tag) {
		return !isEmpty() && tag.members().contains(item);
	}

	public ItemStack copy() {
		ItemStack copy = new ItemStack(item);
		copy.components.putAll(components);
		return copy;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<T> type) {
		return (T) components.get(type);
	}

	public <T> void set(DataComponentType<T> type, T value) {
		components.put(type, value);
	}

	public List<Component> getTooltipLines() {
		List<Component> lines = new ArrayList<>(List.of(Component.literal(item.toString())));
		for (ItemEnchantments enchantments : new ItemEnchantments[] {get(DataComponents.ENCHANTMENTS), get(DataComponents.STORED_ENCHANTMENTS)}) {
			if (enchantments == null) continue;
			enchantments.keySet().forEach(enchantment -> lines.add(Component.literal(enchantment.key().identifier().toString()).withStyle(ChatFormatting.GRAY)));
		}
		ItemTooltipCallback.EVENT.invoker().getTooltip(this, null, null, lines);
		return lines;
	}
}
