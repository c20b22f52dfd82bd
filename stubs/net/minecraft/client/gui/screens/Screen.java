// Stand-in of Minecraft's Screen: lays out its widgets, draws them and hands them the player's clicks and keys.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	public static final int KEY_ESCAPE = 256;
	public static final int KEY_BACKSPACE = 259;

	protected final Component title;
	protected Minecraft minecraft;
	protected Font font;
	public int width;
	public int height;
	private final List<AbstractWidget> widgets = new ArrayList<>();
	private AbstractWidget focused;

	protected Screen(Component title) {
		this.title = title;
	}

	public Component getTitle() {
		return title;
	}

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		widgets.clear();
		focused = null;
		init();
	}

	protected void init() {}

	public void tick() {}

	public void onClose() {
		minecraft.setScreen(null);
	}

	public void removed() {}

	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget widget : widgets)
			if (widget.visible)
				widget.render(guiGraphics, mouseX, mouseY, partialTick);
	}

	protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
		widgets.add(widget);
		return widget;
	}

	public void mouseClicked(double mouseX, double mouseY) {
		for (AbstractWidget widget : widgets) {
			// Any widget under the point takes focus here; the game's screen skips a widget whose
			// own click handler declines.
			if (widget.isMouseOver(mouseX, mouseY)) {
				focused = widget;
				widget.onClick(mouseX, mouseY);
				return;
			}
		}
	}

	public void keyPressed(int key) {
		// Escape always closes here; the game's screen first asks shouldCloseOnEsc.
		if (key == KEY_ESCAPE)
			onClose();
		else if (key == KEY_BACKSPACE && focused != null)
			focused.backspace();
	}

	public void charTyped(char character) {
		if (focused != null)
			focused.charTyped(character);
	}
}
