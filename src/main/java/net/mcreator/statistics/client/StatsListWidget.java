/*
 * Scrolling list holding one entry per model row, with each entry's drawing and narration
 * delegated to SearchableStatsScreen, which owns the column layout. replaceRows clears all entries
 * and then adds the new rows in the order given.
 */
package net.mcreator.statistics.client;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.network.chat.Component;

final class StatsListWidget extends ObjectSelectionList<StatsListWidget.RowEntry> {
	private final SearchableStatsScreen screen;

	StatsListWidget(SearchableStatsScreen screen, Minecraft minecraft, int screenWidth, int screenHeight, int top, int bottom, int rowHeight) {
		// The list is bottom - top pixels tall and starts at top.
		super(minecraft, screenWidth, bottom - top, top, rowHeight);
		this.screen = screen;
	}

	void replaceRows(List<StatsModel.Row> rows) {
		clearEntries();
		for (StatsModel.Row row : rows)
			addEntry(new RowEntry(row));
	}

	@Override
	public int getRowWidth() {
		// Matches the 20-pixel side margins the screen uses for the search box and headers.
		return screen.width - 40;
	}

	final class RowEntry extends ObjectSelectionList.Entry<RowEntry> {
		private final StatsModel.Row row;

		private RowEntry(StatsModel.Row row) {
			this.row = row;
		}

		@Override
		public void renderContent(GuiGraphics guiGraphics, int mouseX, int mouseY, boolean hovered, float partialTick) {
			screen.renderRow(guiGraphics, row, getContentY(), getContentX());
		}

		@Override
		public Component getNarration() {
			return screen.narrationFor(row);
		}
	}
}
