// Stand-in of Minecraft's own Statistics screen, which the mod swaps out.
package net.minecraft.client.gui.screens.achievement;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.StatsCounter;

/**
 * Opening this screen sends no statistics request, unlike the game's screen.
 */
public class StatsScreen extends Screen {
	private final Screen lastScreen;
	private final StatsCounter stats;

	public StatsScreen(Screen lastScreen, StatsCounter stats) {
		super(Component.literal("Statistics"));
		this.lastScreen = lastScreen;
		this.stats = stats;
	}

	@Override
	public void onClose() {
		minecraft.setScreen(lastScreen);
	}
}
