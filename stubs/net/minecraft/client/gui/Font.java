// Stand-in of Minecraft's Font: every character 6 pixels wide.
package net.minecraft.client.gui;

public final class Font {
	public int width(String text) {
		return text.length() * 6;
	}
}
