// Stand-in of Minecraft's BuiltInRegistries, holding a few real vanilla entries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.stats.StatType;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
	public static final Registry<Block> BLOCK = new Registry<>();
	public static final Registry<Item> ITEM = new Registry<>();
	public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
	public static final Registry<Identifier> CUSTOM_STAT = new Registry<>();
	public static final Registry<StatType<?>> STAT_TYPE = new Registry<>();

	static {
		// A time, distances and counts, meeting each naming rule of the mod's General tab.
		for (String path : new String[]{"play_time", "sneak_time", "walk_one_cm", "sprint_one_cm", "happy_ghast_one_cm", "jump",
				"deaths", "mob_kills", "damage_dealt", "open_chest", "interact_with_crafting_table", "inspect_hopper"})
			CUSTOM_STAT.register(path, Identifier.withDefaultNamespace(path));
		// Reading one field of each class runs its registrations, as the game's bootstrap does.
		Object[] bootstrap = {Items.AIR, EntityType.ZOMBIE, Stats.CUSTOM};
	}

	private BuiltInRegistries() {}
}
