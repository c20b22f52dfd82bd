// Stand-in of Minecraft's ObjectSelectionList: rows of equal height from its top down, without scrolling;
// a click on a row selects it and the narrator reads it.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> extends AbstractWidget {
	private static final int TOP_PADDING = 4;

	private final Minecraft minecraft;
	private final int itemHeight;
	private final List<E> children = new ArrayList<>();

	public ObjectSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
		super(0, y, width, height, Component.empty());
		this.minecraft = minecraft;
		this.itemHeight = itemHeight;
	}

	protected void clearEntries() {
		children.clear();
	}

	protected int addEntry(E entry) {
		children.add(entry);
		return children.size() - 1;
	}

	public int getRowWidth() {
		return 220;
	}

	private int rowTop(int index) {
		return y + TOP_PADDING + index * itemHeight;
	}

	private boolean fits(int index) {
		return index >= 0 && index < children.size() && rowTop(index) + itemHeight <= y + height;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// Only rows wholly inside the list, from the first, are drawn; the game's list scrolls and
		// clips rows that are partly shown.
		for (int i = 0; fits(i); i++) {
			E entry = children.get(i);
			entry.contentX = x + width / 2 - getRowWidth() / 2 + 2;
			entry.contentY = rowTop(i);
			entry.renderContent(guiGraphics, mouseX, mouseY, false, partialTick);
		}
	}

	@Override
	public void onClick(double mouseX, double mouseY) {
		int index = (int) Math.floor((mouseY - rowTop(0)) / itemHeight);
		if (fits(index))
			minecraft.narrate(children.get(index).getNarration());
	}

	public abstract static class Entry<E extends Entry<E>> {
		int contentX;
		int contentY;

		public int getContentX() {
			return contentX;
		}

		public int getContentY() {
			return contentY;
		}

		public abstract void renderContent(GuiGraphics guiGraphics, int mouseX, int mouseY, boolean hovered, float partialTick);

		public abstract Component getNarration();
	}
}
