// Stand-in of Minecraft's integrated server: keeps the player's own statistics and sends them when asked.
package net.minecraft.client.server;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ServerboundClientCommandPacket;
import net.minecraft.stats.StatsCounter;

public class IntegratedServer {
	public final StatsCounter playerStats = new StatsCounter();

	public void handleClientCommand(ServerboundClientCommandPacket packet, ClientPacketListener client) {
		if (packet.action() == ServerboundClientCommandPacket.Action.REQUEST_STATS)
			client.receiveAwardStats(playerStats.snapshot());
	}
}
