// Stand-in for Minecraft's ChatFormatting: the text colours in use.
package net.minecraft;

public enum ChatFormatting {
	GRAY, DARK_GRAY
}
