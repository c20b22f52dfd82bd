// Stand-in of Minecraft's client connection: sends packets to the integrated server and handles its answers on the
// client's next tick, as the game does.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.protocol.game.ServerboundClientCommandPacket;
import net.minecraft.stats.Stat;
import net.minecraft.stats.StatsCounter;

public class ClientPacketListener {
	private final IntegratedServer server;
	private final StatsCounter playerStats;
	private final List<Map<Stat<?>, Integer>> awardedStats = new ArrayList<>();

	public ClientPacketListener(IntegratedServer server, StatsCounter playerStats) {
		this.server = server;
		this.playerStats = playerStats;
	}

	public void send(ServerboundClientCommandPacket packet) {
		server.handleClientCommand(packet, this);
	}

	/** The server's answer with the player's statistics, handled on the next tick. */
	public void receiveAwardStats(Map<Stat<?>, Integer> stats) {
		awardedStats.add(stats);
	}

	public void tick() {
		for (Map<Stat<?>, Integer> stats : awardedStats)
			stats.forEach(playerStats::setValue);
		awardedStats.clear();
	}
}
