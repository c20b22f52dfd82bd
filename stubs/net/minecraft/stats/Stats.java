// Stand-in of Minecraft's Stats: the statistic types, registered under their vanilla names.
package net.minecraft.stats;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Defines no custom stat constants, unlike Minecraft's Stats, which also holds ones such as JUMP
 * and PLAY_TIME.
 */
public final class Stats {
	public static final StatType<Block> BLOCK_MINED = register("mined", BuiltInRegistries.BLOCK);
	public static final StatType<Item> ITEM_CRAFTED = register("crafted", BuiltInRegistries.ITEM);
	public static final StatType<Item> ITEM_USED = register("used", BuiltInRegistries.ITEM);
	public static final StatType<Item> ITEM_BROKEN = register("broken", BuiltInRegistries.ITEM);
	public static final StatType<Item> ITEM_PICKED_UP = register("picked_up", BuiltInRegistries.ITEM);
	public static final StatType<Item> ITEM_DROPPED = register("dropped", BuiltInRegistries.ITEM);
	public static final StatType<EntityType<?>> ENTITY_KILLED = register("killed", BuiltInRegistries.ENTITY_TYPE);
	public static final StatType<EntityType<?>> ENTITY_KILLED_BY = register("killed_by", BuiltInRegistries.ENTITY_TYPE);
	public static final StatType<Identifier> CUSTOM = register("custom", BuiltInRegistries.CUSTOM_STAT);

	private Stats() {}

	private static <T> StatType<T> register(String name, Registry<T> registry) {
		return BuiltInRegistries.STAT_TYPE.register(name, new StatType<>(registry));
	}
}
