// Stand-in of Minecraft's StatsCounter: a player's statistics, 0 when unset.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatsCounter {
	private final Map<Stat<?>, Integer> values = new HashMap<>();

	public int getValue(Stat<?> stat) {
		return values.getOrDefault(stat, 0);
	}

	public void setValue(Stat<?> stat, int value) {
		values.put(stat, value);
	}

	/** A copy of every value set, as the server sends it to the client. */
	public Map<Stat<?>, Integer> snapshot() {
		return new HashMap<>(values);
	}
}
