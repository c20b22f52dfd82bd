// Stand-in of Minecraft's AbstractWidget: a box on the screen that draws itself and takes clicks and typing.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
	public boolean visible = true;
	protected int x;
	protected int y;
	protected int width;
	protected int height;
	protected Component message;

	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setMessage(Component message) {
		this.message = message;
	}

	public boolean isMouseOver(double mouseX, double mouseY) {
		// Only visibility is checked here; the game's widget must also be active to count as under
		// the mouse.
		return visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	public abstract void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);

	public void onClick(double mouseX, double mouseY) {}

	public void charTyped(char character) {}

	public void backspace() {}

	protected static Font font() {
		return Minecraft.getInstance().font;
	}
}
