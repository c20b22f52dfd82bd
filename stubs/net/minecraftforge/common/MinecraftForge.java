// Stand-in of Forge's event bus: calls the static @SubscribeEvent methods of the registered classes that take the event.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraftforge.eventbus.api.listener.SubscribeEvent;

public final class MinecraftForge {
	private static final Set<Method> LISTENERS = new LinkedHashSet<>();

	private MinecraftForge() {}

	public static void register(Class<?> subscriber) {
		for (Method method : subscriber.getDeclaredMethods())
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 1)
				LISTENERS.add(method);
	}

	public static <E> E post(E event) {
		// Calls listeners in registration order only; Forge's bus also orders them by priority.
		for (Method listener : LISTENERS) {
			if (!listener.getParameterTypes()[0].isInstance(event))
				continue;
			try {
				listener.invoke(null, event);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Event listener " + listener + " failed", e);
			}
		}
		return event;
	}
}
