// Stand-in for Minecraft's Gui: the open screen, and the HUD pass over the registered layers.
package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
	private final Minecraft minecraft;
	public Screen screen;

	public Gui(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	/**
	 * Real Minecraft.setScreen also calls removed() on the old screen.
	 */
	public void setScreen(Screen screen) {
		this.screen = screen;
		if (screen != null) screen.init(minecraft, minecraft.getWindow().getGuiScaledWidth(), minecraft.getWindow().getGuiScaledHeight());
	}

	public void render(GuiGraphicsExtractor graphics, DeltaTracker delta) {
		HudElementRegistry.LAYERS.forEach(layer -> layer.getValue().render(graphics, delta));
	}
}
