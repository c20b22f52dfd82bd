// Stand-in of Minecraft's StatType: one Stat per value of its registry.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;

public final class StatType<T> {
	private final Registry<T> registry;
	private final Map<T, Stat<T>> stats = new HashMap<>();

	StatType(Registry<T> registry) {
		this.registry = registry;
	}

	public Stat<T> get(T value) {
		return stats.computeIfAbsent(value, key -> new Stat<>());
	}

	/** The stat of the registry entry with this path, such as "stone". */
	public Stat<T> byPath(String path) {
		return get(registry.getValue(path));
	}
}
