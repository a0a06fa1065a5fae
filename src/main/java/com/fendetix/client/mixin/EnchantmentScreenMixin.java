/*
 * Adds a description line to enchanting-table option tooltips. At the start of each render pass,
 * one injection works out which of the three option rows the mouse is over. Later in the same
 * pass, another injection replaces the tooltip list passed to setComponentTooltipForNextFrame,
 * appending the description for that row's enchantment clue. The hovered index is the only state
 * shared between the two, so the HEAD injection must run before the tooltip call in each frame.
 */
package com.fendetix.client.mixin;

import com.fendetix.client.tooltip.EnchantmentDescriptions;
import com.fendetix.config.ConfigManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.EnchantmentScreen;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EnchantmentScreen.class)
public abstract class EnchantmentScreenMixin {
	@Unique
	private int fendetix$hoveredOption = -1;

	@Inject(method = "extractRenderState", at = @At("HEAD"))
	private void fendetix$findHoveredOption(final GuiGraphicsExtractor graphics,
			final int mouseX, final int mouseY, final float delta, final CallbackInfo info) {
		this.fendetix$hoveredOption = -1;
		Minecraft client = Minecraft.getInstance();
		// The container origin is computed for a 176x166 panel centred in the scaled window. Each
		// option row is 108x17, starting 60 px right and 14 px down, with rows 19 px apart; for
		// example, option 2 spans y+52 up to y+69.
		int x = (client.getWindow().getGuiScaledWidth() - 176) / 2;
		int y = (client.getWindow().getGuiScaledHeight() - 166) / 2;
		for (int option = 0; option < 3; option++) {
			int left = x + 60;
			int top = y + 14 + 19 * option;
			if (mouseX >= left && mouseX < left + 108 && mouseY >= top && mouseY < top + 17) {
				this.fendetix$hoveredOption = option;
				return;
			}
		}
	}

	@ModifyArg(method = "extractRenderState", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;setComponentTooltipForNextFrame(Lnet/minecraft/client/gui/Font;Ljava/util/List;II)V"), index = 1)
	private List<Component> fendetix$addEnchantmentDescription(final List<Component> tooltip) {
		// The original list is returned untouched when the feature is off, nothing is hovered, or
		// there is no level.
		if (!ConfigManager.get().enchantmentDescriptions || this.fendetix$hoveredOption < 0) return tooltip;
		Minecraft client = Minecraft.getInstance();
		if (client.level == null) return tooltip;
		// The clue is an integer registry id. An id with no entry, or an enchantment without a
		// description, yields an empty Optional and leaves the tooltip unchanged.
		int hovered = ((EnchantmentScreen) (Object) this).getMenu().enchantClue[this.fendetix$hoveredOption];
		var description = client.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(hovered)
				.flatMap(EnchantmentDescriptions::descriptionFor);
		if (description.isEmpty()) return tooltip;
		// The list is copied before appending so the caller's list is not modified.
		List<Component> updated = new ArrayList<>(tooltip);
		updated.add(Component.literal(description.get()).withStyle(ChatFormatting.DARK_GRAY));
		return updated;
	}
}
