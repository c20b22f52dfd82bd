// Stand-in of Minecraft's Items: a few real vanilla items, some of them block items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

public final class Items {
	public static final Item AIR = item("air", "Air");
	public static final Item STONE = block("stone", "Stone");
	public static final Item DIRT = block("dirt", "Dirt");
	public static final Item OAK_LOG = block("oak_log", "Oak Log");
	public static final Item OAK_PLANKS = block("oak_planks", "Oak Planks");
	public static final Item CRAFTING_TABLE = block("crafting_table", "Crafting Table");
	public static final Item TORCH = block("torch", "Torch");
	public static final Item STICK = item("stick", "Stick");
	public static final Item DIAMOND = item("diamond", "Diamond");
	public static final Item DIAMOND_PICKAXE = item("diamond_pickaxe", "Diamond Pickaxe");
	public static final Item IRON_SWORD = item("iron_sword", "Iron Sword");
	public static final Item BREAD = item("bread", "Bread");

	private Items() {}

	private static Item item(String path, String name) {
		return BuiltInRegistries.ITEM.register(path, new Item(name));
	}

	/**
	 * Creates and registers a new Block here, whereas Minecraft's Items reuses the blocks already
	 * registered in Blocks.
	 */
	private static Item block(String path, String name) {
		return BuiltInRegistries.ITEM.register(path, new BlockItem(BuiltInRegistries.BLOCK.register(path, new Block()), name));
	}
}
