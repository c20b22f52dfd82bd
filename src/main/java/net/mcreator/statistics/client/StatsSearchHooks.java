/*
 * Runs on the client when a screen is about to open. When the new screen is the vanilla
 * StatsScreen, it reads that screen's StatsCounter and parent Screen through reflection and swaps
 * in a SearchableStatsScreen built from them. If no counter can be read, it logs to stderr and
 * leaves the vanilla screen in place. The parent may be null when no non-null Screen field is
 * found.
 */
package net.mcreator.statistics.client;

import java.lang.reflect.Field;

import net.mcreator.statistics.StatisticsMod;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.achievement.StatsScreen;
import net.minecraft.stats.StatsCounter;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = StatisticsMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class StatsSearchHooks {
	private StatsSearchHooks() {}

	@SubscribeEvent
	public static void onScreenOpening(ScreenEvent.Opening event) {
		if (!(event.getNewScreen() instanceof StatsScreen vanilla)) return;
		StatsCounter stats = findField(vanilla, StatsCounter.class);
		if (stats == null) {
			System.err.println("[statistics] Could not read the vanilla statistics counter");
			return;
		}
		Screen parent = findField(vanilla, Screen.class);
		event.setNewScreen(new SearchableStatsScreen(parent, stats));
	}

	// Reflectively returns the first non-null field value of the given type, searching up the class hierarchy
	private static <T> T findField(Object instance, Class<T> expectedType) {
		// The runtime class is searched before its superclasses, so a match in the subclass wins.
		for (Class<?> current = instance.getClass(); current != null; current = current.getSuperclass()) {
			for (Field field : current.getDeclaredFields()) {
				// isInstance below also rejects null values, so the search moves on to later
				// fields.
				if (!expectedType.isAssignableFrom(field.getType())) continue;
				try {
					field.setAccessible(true);
					Object value = field.get(instance);
					if (expectedType.isInstance(value)) return expectedType.cast(value);
				} catch (ReflectiveOperationException | RuntimeException ignored) {}
			}
		}
		return null;
	}
}
