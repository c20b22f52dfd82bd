// Stand-in of Minecraft's Registry: values by path in the minecraft namespace, in registration order.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class Registry<T> implements Iterable<T> {
	private final Map<String, T> byPath = new LinkedHashMap<>();

	public <V extends T> V register(String path, V value) {
		byPath.put(path, value);
		return value;
	}

	public T getValue(String path) {
		T value = byPath.get(path);
		// An unknown path throws here; the game's registry returns null for an unknown key.
		if (value == null)
			throw new IllegalArgumentException("Unknown registry entry: " + path);
		return value;
	}

	public Identifier getKey(T value) {
		for (Map.Entry<String, T> entry : byPath.entrySet())
			if (entry.getValue() == value)
				return Identifier.withDefaultNamespace(entry.getKey());
		return null;
	}

	@Override
	public Iterator<T> iterator() {
		return byPath.values().iterator();
	}
}
