/*
 * Holds the client GUI scale at 2 from activate until restore, re-applying it on each enforce, and
 * then returns the scale that was read when the guard was built.
 */
package net.mcreator.statistics.client;

import net.minecraft.client.Minecraft;

final class GuiScaleGuard {
	private static final int STATISTICS_GUI_SCALE = 2;

	private final Minecraft minecraft;
	private final int originalScale;
	private boolean active;

	GuiScaleGuard(Minecraft minecraft) {
		this.minecraft = minecraft;
		this.originalScale = minecraft.options.guiScale().get();
	}

	void activate() {
		active = true;
		setScale(STATISTICS_GUI_SCALE);
	}

	void enforce() {
		if (active)
			setScale(STATISTICS_GUI_SCALE);
	}

	void restore() {
		if (!active)
			return;
		active = false;
		setScale(originalScale);
	}

	private void setScale(int scale) {
		// Skipping an unchanged value avoids resizing the display on every enforce call.
		if (minecraft.options.guiScale().get() == scale)
			return;
		minecraft.options.guiScale().set(scale);
		minecraft.resizeDisplay();
	}
}
