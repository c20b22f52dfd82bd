// Stand-in of Forge's ScreenEvent: Opening is posted before a screen opens, and may swap it.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;

public class ScreenEvent {
	public static final class Opening extends ScreenEvent {
		private Screen newScreen;

		public Opening(Screen newScreen) {
			this.newScreen = newScreen;
		}

		public Screen getNewScreen() {
			return newScreen;
		}

		public void setNewScreen(Screen newScreen) {
			this.newScreen = newScreen;
		}
	}
}
