// Stand-in of Minecraft's pause menu: its Statistics button opens the game's StatsScreen with the player's counter.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.achievement.StatsScreen;
import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
	public PauseScreen() {
		super(Component.literal("Game Menu"));
	}

	@Override
	protected void init() {
		addRenderableWidget(Button.builder(Component.literal("Statistics"), button -> minecraft.setScreen(new StatsScreen(this, minecraft.playerStats)))
				.pos(width / 2 + 4, height / 4 + 48).size(98, 20).build());
	}
}
