// Stand-in of Minecraft's Options: the player's GUI scale, 0 meaning auto.
package net.minecraft.client;

public final class Options {
	private final OptionInstance<Integer> guiScale;

	Options(int guiScale) {
		this.guiScale = new OptionInstance<>(guiScale);
	}

	public OptionInstance<Integer> guiScale() {
		return guiScale;
	}
}
