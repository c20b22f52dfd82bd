// Stand-in of Minecraft's client: a 1920x1080 window, the GUI scale, the open screen and the connection to the
// integrated server. Opening a screen posts Forge's ScreenEvent.Opening first, as Forge's client does.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.StatsCounter;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
	private static final int WINDOW_WIDTH = 1920;
	private static final int WINDOW_HEIGHT = 1080;
	private static Minecraft instance;

	public final Options options;
	public final Font font = new Font();
	/** The player's statistics on the client, which the game keeps on its LocalPlayer. */
	public final StatsCounter playerStats = new StatsCounter();
	/** What the narrator has said since it was last read. */
	public final List<String> narrated = new ArrayList<>();
	public Screen screen;
	private IntegratedServer server;
	private ClientPacketListener connection;
	private int guiWidth;
	private int guiHeight;

	public Minecraft(int guiScale) {
		this.options = new Options(guiScale);
		instance = this;
		resizeDisplay();
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public void joinWorld(IntegratedServer server) {
		this.server = server;
		this.connection = new ClientPacketListener(server, playerStats);
	}

	public IntegratedServer getSingleplayerServer() {
		return server;
	}

	public ClientPacketListener getConnection() {
		return connection;
	}

	public void setScreen(Screen next) {
		next = MinecraftForge.post(new ScreenEvent.Opening(next)).getNewScreen();
		if (screen != null && screen != next)
			screen.removed();
		screen = next;
		if (screen != null)
			screen.init(this, guiWidth, guiHeight);
	}

	/** Works out the GUI size from the GUI scale option, as the game does, and lays the open screen out again. */
	public void resizeDisplay() {
		int requested = options.guiScale().get();
		int scale = 1;
		while (scale != requested && WINDOW_WIDTH / (scale + 1) >= 320 && WINDOW_HEIGHT / (scale + 1) >= 240)
			scale++;
		guiWidth = (WINDOW_WIDTH + scale - 1) / scale;
		guiHeight = (WINDOW_HEIGHT + scale - 1) / scale;
		if (screen != null)
			screen.init(this, guiWidth, guiHeight);
	}

	/** One game tick: the server's answers are handled first, then the open screen ticks. */
	public void tick() {
		if (connection != null)
			connection.tick();
		if (screen != null)
			screen.tick();
	}

	public void narrate(Component message) {
		narrated.add(message.getString());
	}
}
