/*
 * Shows the player's statistics as a searchable, sortable table with General, Items and Mobs tabs,
 * backed by a StatsModel built from the given StatsCounter. The constructor forces the GUI scale
 * through GuiScaleGuard, and both onClose and removed restore it. After init builds the widgets,
 * each tick keeps the scale forced, asks the server for fresh stats every 20 ticks, and rebuilds
 * and refills the rows every 10 ticks. Header buttons and cell drawing both take x positions from
 * columns(), so headers line up over the cells that StatsListWidget asks renderRow to draw.
 */
package net.mcreator.statistics.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundClientCommandPacket;
import net.minecraft.stats.StatsCounter;

public final class SearchableStatsScreen extends Screen {
	/**
	 * Top edge of the list; the list runs from here to 28 pixels above the screen bottom.
	 */
	static final int LIST_TOP = 78;
	private static final int ROW_HEIGHT = 20;
	/**
	 * Left x of the first column on every tab; the item icon sits to the left of it.
	 */
	private static final int NAME_X = 44;

	private final Screen parent;
	private final StatsModel model;
	private final GuiScaleGuard guiScaleGuard;
	private EditBox searchBox;
	private StatsListWidget list;
	private Button unitToggleButton;
	private final List<Button> headerButtons = new ArrayList<>();
	private int ticks;

	public SearchableStatsScreen(Screen parent, StatsCounter stats) {
		super(Component.literal("Statistics+"));
		this.parent = parent;
		this.model = new StatsModel(stats);
		this.guiScaleGuard = new GuiScaleGuard(Minecraft.getInstance());
		// Switching the scale here, before the screen is shown, means init is laid out at the
		// forced scale.
		this.guiScaleGuard.activate();
	}

	@Override
	protected void init() {
		searchBox = new EditBox(font, 20, 34, width - 40, 20, Component.literal("Search statistics"));
		searchBox.setHint(Component.literal("Search..."));
		// The responder can fire before list exists, which is why refreshRows checks for null.
		searchBox.setResponder(value -> refreshRows());
		addRenderableWidget(searchBox);

		addRenderableWidget(Button.builder(Component.literal("General"), btn -> switchTab(StatsModel.Tab.GENERAL)).pos(20, 8).size(70, 20).build());
		addRenderableWidget(Button.builder(Component.literal("Items"), btn -> switchTab(StatsModel.Tab.ITEMS)).pos(95, 8).size(60, 20).build());
		addRenderableWidget(Button.builder(Component.literal("Mobs"), btn -> switchTab(StatsModel.Tab.MOBS)).pos(160, 8).size(60, 20).build());
		unitToggleButton = addRenderableWidget(Button.builder(unitToggleText(), btn -> toggleUnits()).pos(225, 8).size(110, 20).build());

		// init runs again on every resize, so the old buttons are forgotten before one new button
		// is made per ItemSort value; updateHeaderButtons hides any beyond the current tab's
		// column count.
		headerButtons.clear();
		for (int i = 0; i < StatsModel.ItemSort.values().length; i++) {
			int column = i;
			// The x of 0 and width of 20 are replaced by updateHeaderButtons.
			Button button = Button.builder(Component.empty(), btn -> sortColumn(column)).pos(0, 58).size(20, 18).build();
			headerButtons.add(button);
			addRenderableWidget(button);
		}

		list = new StatsListWidget(this, minecraft, width, height, LIST_TOP, height - 28, ROW_HEIGHT);
		addRenderableWidget(list);
		updateUnitButton();
		updateHeaderButtons();
		// Fills the list right away from the counter's current values instead of waiting for the
		// first rebuild tick.
		requestStats();
		model.rebuild();
		refreshRows();
	}

	@Override
	public void tick() {
		super.tick();

		// Keep the statistics gui scale applied while the screen is open.
		guiScaleGuard.enforce();

		ticks++;
		// At 20 ticks per second this asks the server for updated stats about once a second.
		if (ticks % 20 == 0)
			requestStats();

		// Rebuild the rows every half second.
		if (ticks % 10 == 0) {
			model.rebuild();
			refreshRows();
		}
	}

	@Override
	public void onClose() {
		// Restoring before setScreen lets the parent appear at the original scale; the removed
		// call that follows finds the guard inactive and does nothing.
		guiScaleGuard.restore();
		if (minecraft != null)
			minecraft.setScreen(parent);
	}

	@Override
	public void removed() {
		// Covers leaving by paths other than onClose, such as another screen replacing this one.
		guiScaleGuard.restore();
		super.removed();
	}

	private void requestStats() {
		if (minecraft != null && minecraft.getConnection() != null)
			minecraft.getConnection().send(new ServerboundClientCommandPacket(ServerboundClientCommandPacket.Action.REQUEST_STATS));
	}

	private void switchTab(StatsModel.Tab tab) {
		// Clicking the tab already shown returns early without refreshing anything.
		if (model.tab() == tab)
			return;
		model.setTab(tab);
		updateUnitButton();
		updateHeaderButtons();
		refreshRows();
	}

	private void toggleUnits() {
		model.toggleUnits();
		unitToggleButton.setMessage(unitToggleText());
		refreshRows();
	}

	private Component unitToggleText() {
		String units = model.unitSystem() == StatsModel.UnitSystem.METRIC ? "Metric" : "Imperial";
		return Component.literal("Units: " + units);
	}

	private void updateUnitButton() {
		if (unitToggleButton != null)
			unitToggleButton.visible = model.tab() == StatsModel.Tab.GENERAL;
	}

	private void refreshRows() {
		if (list != null && searchBox != null)
			list.replaceRows(model.visibleRows(searchBox.getValue()));
	}

	private void sortColumn(int column) {
		switch (model.tab()) {
			// The header index picks the constant with that ordinal, so each sort enum's order
			// must match its tab's headerLabels order.
			case ITEMS -> model.setItemSort(StatsModel.ItemSort.values()[column]);
			case GENERAL -> model.setGeneralSort(StatsModel.GeneralSort.values()[column]);
			case MOBS -> model.setMobSort(StatsModel.MobSort.values()[column]);
		}
		updateHeaderButtons();
		refreshRows();
	}

	private void updateHeaderButtons() {
		// Empty only before init has created the buttons.
		if (headerButtons.isEmpty())
			return;

		int[] columns = columns();
		String[] labels = headerLabels();
		int activeColumn = activeSortColumn();
		boolean ascending = sortAscending();
		for (int i = 0; i < headerButtons.size(); i++) {
			Button button = headerButtons.get(i);
			button.visible = i < columns.length;
			if (!button.visible)
				continue;

			// Each header spans from halfway to the previous column to halfway to the next, and
			// the outer ones reach 20 pixels from the screen edges; for columns 44, 190 and 300,
			// the middle header runs from 117 to 245.
			int left = i == 0 ? 20 : midpoint(columns[i - 1], columns[i]);
			int right = i == columns.length - 1 ? width - 20 : midpoint(columns[i], columns[i + 1]);
			String label = labels[i];
			if (i == activeColumn)
				label += ascending ? " \u25b2" : " \u25bc";
			button.setMessage(Component.literal(label));
			button.setX(left);
			// Leaves a 2-pixel gap between neighbours, but no header gets narrower than 20.
			button.setWidth(Math.max(20, right - left - 2));
		}
	}

	private static int midpoint(int left, int right) {
		return left + (right - left) / 2;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// Dims the whole screen first, so widgets and the title are drawn on top.
		guiGraphics.fill(0, 0, width, height, 0xD0101010);
		super.render(guiGraphics, mouseX, mouseY, partialTick);
		guiGraphics.drawCenteredString(font, title, width / 2, 10, 0xFFFFFFFF);
	}

	private String[] headerLabels() {
		return switch (model.tab()) {
			case ITEMS -> new String[]{"Item", "Mined", "Crafted", "Used", "Broken", "Picked Up", "Dropped", "Total"};
			case GENERAL -> new String[]{"Stat", "Value"};
			case MOBS -> new String[]{"Mob", "Killed", "Killed By", "Total"};
		};
	}

	private int activeSortColumn() {
		return switch (model.tab()) {
			case ITEMS -> model.itemSort().ordinal();
			case GENERAL -> model.generalSort().ordinal();
			case MOBS -> model.mobSort().ordinal();
		};
	}

	private boolean sortAscending() {
		return switch (model.tab()) {
			case ITEMS -> model.itemAscending();
			case GENERAL -> model.generalAscending();
			case MOBS -> model.mobAscending();
		};
	}

	void renderRow(GuiGraphics guiGraphics, StatsModel.Row row, int y, int left) {
		int[] columns = columns();
		// Each row type fills as many cells as its tab's columns() has: eight for items, two for
		// general and four for mobs.
		if (row instanceof StatsModel.ItemRow item) {
			guiGraphics.renderItem(item.item().getDefaultInstance(), left + 4, y + 1);
			draw(guiGraphics, item.name(), columns[0], y, 0xFFFFFFFF);
			draw(guiGraphics, item.mined(), columns[1], y, 0xFFFFFFFF);
			draw(guiGraphics, item.crafted(), columns[2], y, 0xFFFFFFFF);
			draw(guiGraphics, item.used(), columns[3], y, 0xFFFFFFFF);
			draw(guiGraphics, item.broken(), columns[4], y, 0xFFFFFFFF);
			draw(guiGraphics, item.pickedUp(), columns[5], y, 0xFFFFFFFF);
			draw(guiGraphics, item.dropped(), columns[6], y, 0xFFFFFFFF);
			// Totals and general values are drawn in green; every other cell is drawn in white.
			draw(guiGraphics, item.total(), columns[7], y, 0xFF55FF55);
		} else if (row instanceof StatsModel.GeneralRow general) {
			draw(guiGraphics, general.name(), columns[0], y, 0xFFFFFFFF);
			draw(guiGraphics, model.formatGeneralValue(general), columns[1], y, 0xFF55FF55);
		} else if (row instanceof StatsModel.MobRow mob) {
			draw(guiGraphics, mob.name(), columns[0], y, 0xFFFFFFFF);
			draw(guiGraphics, mob.killed(), columns[1], y, 0xFFFFFFFF);
			draw(guiGraphics, mob.killedBy(), columns[2], y, 0xFFFFFFFF);
			draw(guiGraphics, mob.total(), columns[3], y, 0xFF55FF55);
		}
	}

	private void draw(GuiGraphics graphics, Object value, int x, int y, int color) {
		// String.valueOf lets names and counts share one path; the 6-pixel drop roughly centres
		// the text in a 20-pixel row.
		graphics.drawString(font, String.valueOf(value), x, y + 6, color);
	}

	private int[] columns() {
		return switch (model.tab()) {
			// Numeric columns start at width/4 but no less than 190 for items, and at width/2 but
			// no less than 250 for mobs; the general value sits at three fifths of the width, no
			// less than 240.
			case ITEMS -> spreadColumns(8, Math.max(190, width / 4));
			case GENERAL -> new int[]{NAME_X, Math.max(240, width * 3 / 5)};
			case MOBS -> spreadColumns(4, Math.max(250, width / 2));
		};
	}

	private int[] spreadColumns(int columnCount, int firstNumericLabelX) {
		int[] columns = new int[columnCount];
		columns[0] = NAME_X;
		// The numeric area ends 65 pixels before the right edge; with width 640, eight columns and
		// a start of 190, it is 385 wide, the step is 64, and the columns fall at 44, 190, 254 and
		// so on up to 574.
		int numericAreaEnd = width - 65;
		// The floor of columnCount - 2 keeps the step at least 1 on screens narrower than the
		// start, so the columns never stack on one x.
		int numericAreaWidth = Math.max(columnCount - 2, numericAreaEnd - firstNumericLabelX);
		int step = numericAreaWidth / Math.max(1, columnCount - 2);
		for (int i = 1; i < columnCount; i++)
			columns[i] = firstNumericLabelX + step * (i - 1);
		return columns;
	}

	Component narrationFor(StatsModel.Row row) {
		// Narration reads only the row's name, not its numbers.
		return Component.literal(row.name());
	}
}
