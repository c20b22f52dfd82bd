// Stand-in of the game client's main: starts the Minecraft stand-in, loads the mods as Forge does, joins a world on
// the integrated server and opens the pause menu; then each line of standard input stands in for the player's mouse,
// keyboard and play, and the screen is printed as text after each.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.fml.ModLoader;

public final class Main {
	private Main() {}

	public static void main(String[] args) throws Exception {
		int guiScale = 0;
		for (int i = 0; i + 1 < args.length; i++)
			if (args[i].equals("--guiScale"))
				guiScale = Integer.parseInt(args[i + 1]);
		Minecraft minecraft = start(guiScale);
		System.out.print(screenText(minecraft));
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null && !line.strip().equals("quit"); ) {
			try {
				System.out.print(run(minecraft, line));
			} catch (RuntimeException e) {
				System.out.println("error: " + e.getMessage());
			}
		}
		// Leaving the game closes the open screen.
		minecraft.setScreen(null);
		System.out.print(screenText(minecraft));
	}

	public static Minecraft start(int guiScale) throws Exception {
		Minecraft minecraft = new Minecraft(guiScale);
		ModLoader.loadMods();
		minecraft.joinWorld(new IntegratedServer());
		minecraft.setScreen(new PauseScreen());
		return minecraft;
	}

	/** Runs one command and returns the screen as text. */
	public static String run(Minecraft minecraft, String line) {
		String trimmed = line.stripLeading();
		int space = trimmed.indexOf(' ');
		String command = space < 0 ? trimmed.strip() : trimmed.substring(0, space);
		// The argument keeps its spaces, so that "type" can type them.
		String argument = space < 0 ? "" : trimmed.substring(space + 1);
		String[] words = argument.strip().split("\\s+");
		Screen screen = minecraft.screen;
		switch (command) {
			case "click" -> {
				if (screen != null)
					screen.mouseClicked(Double.parseDouble(words[0]), Double.parseDouble(words[1]));
			}
			case "type" -> {
				if (screen != null)
					for (char character : argument.toCharArray())
						screen.charTyped(character);
			}
			case "key" -> {
				if (words[0].equals("escape") && screen == null)
					minecraft.setScreen(new PauseScreen());
				else if (screen != null)
					screen.keyPressed(switch (words[0]) {
						case "escape" -> Screen.KEY_ESCAPE;
						case "backspace" -> Screen.KEY_BACKSPACE;
						default -> throw new IllegalArgumentException("unknown key: " + words[0]);
					});
			}
			case "tick" -> {
				for (int i = Integer.parseInt(words[0]); i > 0; i--)
					minecraft.tick();
			}
			case "stat" -> minecraft.getSingleplayerServer().playerStats.setValue(
					BuiltInRegistries.STAT_TYPE.getValue(words[0]).byPath(words[1]), Integer.parseInt(words[2]));
			default -> throw new IllegalArgumentException("unknown command: " + line.strip());
		}
		return screenText(minecraft);
	}

	/** The open screen's class and title, the GUI scale and size, each text drawn with its x,y, and the narration. */
	public static String screenText(Minecraft minecraft) {
		StringBuilder text = new StringBuilder();
		Screen screen = minecraft.screen;
		if (screen == null)
			text.append("no screen (in the world), GUI scale ").append(minecraft.options.guiScale().get()).append('\n');
		else {
			text.append(screen.getClass().getSimpleName()).append(" \"").append(screen.getTitle().getString()).append("\", GUI scale ")
					.append(minecraft.options.guiScale().get()).append(", ").append(screen.width).append('x').append(screen.height).append('\n');
			GuiGraphics guiGraphics = new GuiGraphics();
			screen.render(guiGraphics, 0, 0, 0);
			for (String drawn : guiGraphics.drawn)
				text.append("  ").append(drawn).append('\n');
		}
		for (String narration : minecraft.narrated)
			text.append("  narrator: ").append(narration).append('\n');
		minecraft.narrated.clear();
		return text.toString();
	}
}
