// Stand-in for Minecraft's Component: a line of text with a colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Component {
	private final String text;
	private ChatFormatting style;

	private Component(String text) {
		this.text = text;
	}

	public static Component literal(String text) {
		return new Component(text);
	}

	public Component withStyle(ChatFormatting style) {
		this.style = style;
		return this;
	}

	public ChatFormatting getStyle() {
		return style;
	}

	public String getString() {
		return text;
	}

	/**
	 * Real toString gives a debug form, not plain text.
	 */
	@Override
	public String toString() {
		return text;
	}
}
