// Stand-in of Minecraft's client command packet, with which the client asks the server for its statistics.
package net.minecraft.network.protocol.game;

public record ServerboundClientCommandPacket(Action action) {
	public enum Action { REQUEST_STATS }
}
