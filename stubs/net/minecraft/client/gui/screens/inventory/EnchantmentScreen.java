// Stand-in for Minecraft's EnchantmentScreen: a 176x166 container whose three options show their enchantment on hover.
package net.minecraft.client.gui.screens.inventory;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.EnchantmentMenu;

public class EnchantmentScreen extends Screen {
	private final EnchantmentMenu menu;

	public EnchantmentScreen(EnchantmentMenu menu) {
		super(Component.literal("Enchant"));
		this.menu = menu;
	}

	public EnchantmentMenu getMenu() {
		return menu;
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		super.extractRenderState(graphics, mouseX, mouseY, delta);
		int left = (width - 176) / 2 + 60;
		int top = (height - 166) / 2 + 14;
		for (int option = 0; option < 3; option++) {
			int y = top + 19 * option;
			if (menu.enchantClue[option] < 0 || mouseX < left || mouseX >= left + 108 || mouseY < y || mouseY >= y + 17) continue;
			// The tooltip shows the raw registry path; the real screen shows the enchantment's
			// translated name with its level.
			String name = minecraft.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(menu.enchantClue[option])
					.flatMap(Holder::unwrapKey).map(key -> key.identifier().getPath()).orElse("?");
			graphics.setComponentTooltipForNextFrame(font, List.of(Component.literal(name + " . . . ?")), mouseX, mouseY);
		}
	}
}
