// Stand-in for Minecraft's GuiGraphicsExtractor: records what is drawn, a line each, and the next frame's tooltip.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
	public final List<String> drawn = new ArrayList<>();
	public List<Component> tooltip;

	/**
	 * Like every draw call in this stub, this only appends a line to drawn and draws nothing; the
	 * colour is dropped.
	 */
	public void fill(int x1, int y1, int x2, int y2, int color) {
		drawn.add("fill " + x1 + "," + y1 + " " + x2 + "," + y2);
	}

	public void outline(int x, int y, int width, int height, int color) {
		drawn.add("outline " + x + "," + y + " " + width + "x" + height);
	}

	public void item(ItemStack stack, int x, int y) {
		drawn.add("item " + stack.getItem() + " at " + x + "," + y);
	}

	public void text(Font font, String text, int x, int y, int color, boolean shadow) {
		drawn.add("text \"" + text + "\" at " + x + "," + y + " colour " + Integer.toHexString(color));
	}

	public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
		text(font, text.getString(), x, y, color, shadow);
	}

	public void setComponentTooltipForNextFrame(Font font, List<Component> lines, int mouseX, int mouseY) {
		tooltip = lines;
	}
}
