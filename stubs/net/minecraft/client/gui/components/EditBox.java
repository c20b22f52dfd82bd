// Stand-in of Minecraft's EditBox: a one-line text field that tells its responder of each change.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private String value = "";
	private Component hint;
	private Consumer<String> responder;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	public void setHint(Component hint) {
		this.hint = hint;
	}

	public void setResponder(Consumer<String> responder) {
		this.responder = responder;
	}

	public String getValue() {
		return value;
	}

	@Override
	public void charTyped(char character) {
		// Typing here always appends, without limit; the game's box inserts at its cursor and caps
		// the text at 32 characters by default.
		setValue(value + character);
	}

	@Override
	public void backspace() {
		if (!value.isEmpty())
			setValue(value.substring(0, value.length() - 1));
	}

	private void setValue(String value) {
		this.value = value;
		if (responder != null)
			responder.accept(value);
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		String text = value.isEmpty() && hint != null ? hint.getString() : "[" + value + "]";
		guiGraphics.drawString(font(), text, x + 4, y + (height - 8) / 2, 0xFFE0E0E0);
	}
}
