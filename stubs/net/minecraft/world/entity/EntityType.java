// Stand-in of Minecraft's EntityType: a few real vanilla mobs.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

public final class EntityType<T> {
	public static final EntityType<?> ZOMBIE = register("zombie", "Zombie");
	public static final EntityType<?> SKELETON = register("skeleton", "Skeleton");
	public static final EntityType<?> CREEPER = register("creeper", "Creeper");
	public static final EntityType<?> SPIDER = register("spider", "Spider");
	public static final EntityType<?> ENDERMAN = register("enderman", "Enderman");
	public static final EntityType<?> COW = register("cow", "Cow");
	public static final EntityType<?> PIG = register("pig", "Pig");

	private final Component description;

	private EntityType(String name) {
		this.description = Component.literal(name);
	}

	private static EntityType<?> register(String path, String name) {
		return BuiltInRegistries.ENTITY_TYPE.register(path, new EntityType<Object>(name));
	}

	/**
	 * Returns the English name as literal text, where Minecraft gives a translatable component.
	 */
	public Component getDescription() {
		return description;
	}
}
