// Stand-in of Minecraft's Item, named in English.
package net.minecraft.world.item;

public class Item {
	final String name;

	public Item(String name) {
		this.name = name;
	}

	public ItemStack getDefaultInstance() {
		return new ItemStack(this);
	}
}
