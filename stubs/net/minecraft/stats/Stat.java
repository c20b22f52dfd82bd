// Stand-in of Minecraft's Stat: one statistic of a type, such as the stones mined; StatType hands out one per value.
package net.minecraft.stats;

public final class Stat<T> {
	Stat() {}
}
