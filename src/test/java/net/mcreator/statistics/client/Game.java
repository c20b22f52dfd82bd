package net.mcreator.statistics.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

/** The game client as the start command starts it, driven by its commands; screen is what it printed last. */
final class Game {
	final Minecraft minecraft;
	String screen;

	Game() throws Exception {
		minecraft = Main.start(3);
		screen = Main.screenText(minecraft);
	}

	Game run(String... commands) {
		for (String command : commands)
			screen = Main.run(minecraft, command);
		return this;
	}

	/** Clicks the pause menu's Statistics button and lets the server's answer reach the rows. */
	Game open() {
		return click("Statistics").run("tick 10");
	}

	/** Clicks where the given text is drawn. */
	Game click(String text) {
		return run("click " + drawn(text).get(0)[0].replace(',', ' '));
	}

	/** The texts drawn on the row of the given name, left to right. */
	List<String> row(String name) {
		String y = drawn(name).get(0)[0].split(",")[1];
		List<String> texts = new ArrayList<>();
		for (String[] text : drawn(null))
			if (text[0].endsWith("," + y))
				texts.add(text[1]);
		return texts;
	}

	/** The names of the rows shown, top to bottom. */
	List<String> names() {
		List<String> names = new ArrayList<>();
		for (String[] text : drawn(null))
			if (text[0].startsWith("44,"))
				names.add(text[1]);
		return names;
	}

	/** Each drawn text (all, or those equal to the given one) as its "x,y" and the text. */
	List<String[]> drawn(String only) {
		List<String[]> texts = new ArrayList<>();
		for (String line : screen.split("\n")) {
			String[] text = line.strip().split(" ", 2);
			if (line.startsWith("  ") && text.length == 2 && text[0].matches("\\d+,\\d+") && (only == null || text[1].equals(only)))
				texts.add(text);
		}
		if (texts.isEmpty())
			throw new AssertionError("No \"" + only + "\" on the screen:\n" + screen);
		return texts;
	}
}
