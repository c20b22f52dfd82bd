// Stand-in of Forge's mod loader: reads each META-INF/mods.toml on the class path, constructs the @Mod classes it
// declares and registers the client's @Mod.EventBusSubscriber classes on the Forge bus, as Forge does for a mod.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

public final class ModLoader {
	private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");

	private ModLoader() {}

	public static void loadMods() throws Exception {
		ClassLoader loader = ModLoader.class.getClassLoader();
		for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
			Path toml = Path.of(modsToml.toURI());
			List<String> modIds = new ArrayList<>();
			for (Matcher matcher = MOD_ID.matcher(Files.readString(toml)); matcher.find(); )
				modIds.add(matcher.group(1));
			// The mod's classes are those in the folder that holds its META-INF.
			Path root = toml.getParent().getParent();
			List<Class<?>> classes = new ArrayList<>();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files::iterator) {
					String name = root.relativize(file).toString();
					if (name.endsWith(".class"))
						classes.add(Class.forName(name.replace(".class", "").replace('/', '.').replace('\\', '.'), false, loader));
				}
			}
			for (Class<?> modClass : classes) {
				Mod mod = modClass.getAnnotation(Mod.class);
				if (mod == null)
					continue;
				if (!modIds.contains(mod.value()))
					throw new IllegalStateException("@Mod(\"" + mod.value() + "\") on " + modClass.getName() + " is not declared in " + modsToml);
				modClass.getDeclaredConstructor().newInstance();
			}
			for (Class<?> subscriberClass : classes) {
				Mod.EventBusSubscriber subscriber = subscriberClass.getAnnotation(Mod.EventBusSubscriber.class);
				if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
					MinecraftForge.register(subscriberClass);
			}
		}
	}
}
