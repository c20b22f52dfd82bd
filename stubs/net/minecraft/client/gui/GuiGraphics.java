// Stand-in of Minecraft's GuiGraphics: records each text and item icon drawn as "x,y text", so a screen can be printed.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public final class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();

	/** Fills draw no text, so the printed screen leaves them out. */
	public void fill(int minX, int minY, int maxX, int maxY, int color) {}

	public void drawString(Font font, String text, int x, int y, int color) {
		drawn.add(x + "," + y + " " + text);
	}

	public void drawCenteredString(Font font, Component text, int x, int y, int color) {
		drawString(font, text.getString(), x - font.width(text.getString()) / 2, y, color);
	}

	public void renderItem(ItemStack stack, int x, int y) {
		drawn.add(x + "," + y + " [item " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + "]");
	}
}
