/*
 * Top-level settings menu opened by the client command. Two buttons open SettingsCategoryScreen
 * for the UI or gameplay category, each with this screen as parent. Done returns to whatever
 * screen opened this one. The title and a hint line are drawn centred above the buttons.
 */
package com.fendetix.client.screen;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class MainSettingsScreen extends Screen {
	private final Screen parent;

	public MainSettingsScreen(final Screen parent) {
		super(Component.literal("Mat's Essentials"));
		this.parent = parent;
	}

	@Override
	protected void init() {
		// Buttons form a 200-px column centred horizontally, starting 45 px above the vertical
		// middle, with rows 26 px apart. Done sits 64 px down; it is 100 px wide and shifted 50 px
		// to stay centred.
		int x = this.width / 2 - 100;
		int y = this.height / 2 - 45;
		this.addRenderableWidget(Button.builder(Component.literal("UI Settings  >"),
				button -> this.minecraft.gui.setScreen(new SettingsCategoryScreen(this, SettingsCategoryScreen.Category.UI)))
				.bounds(x, y, 200, 20).build());
		this.addRenderableWidget(Button.builder(Component.literal("Game Mechanics Settings  >"),
				button -> this.minecraft.gui.setScreen(new SettingsCategoryScreen(this, SettingsCategoryScreen.Category.GAMEPLAY)))
				.bounds(x, y + 26, 200, 20).build());
		this.addRenderableWidget(Button.builder(Component.literal("Done"), button -> this.onClose())
				.bounds(x + 50, y + 64, 100, 20).build());
	}

	@Override
	public void onClose() {
		// With the null parent passed by the command, this closes the menu altogether.
		this.minecraft.gui.setScreen(this.parent);
	}

	@Override
	public void extractRenderState(final GuiGraphicsExtractor graphics, final int mouseX,
			final int mouseY, final float delta) {
		// Drawing the text after the super call puts the title and hint on top of what the base
		// screen renders.
		super.extractRenderState(graphics, mouseX, mouseY, delta);
		graphics.text(this.font, this.title, (this.width - this.font.width(this.title)) / 2, 24, 0xFFFFFFFF, true);
		String hint = "Choose a settings folder";
		graphics.text(this.font, hint, (this.width - this.font.width(hint)) / 2, 42, 0xFFAAAAAA, false);
	}
}
