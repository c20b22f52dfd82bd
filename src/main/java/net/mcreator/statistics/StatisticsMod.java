/*
 * Declares the mod entry class and its identifier, statistics.
 */
package net.mcreator.statistics;

import net.minecraftforge.fml.common.Mod;

@Mod(StatisticsMod.MOD_ID)
public final class StatisticsMod {
	public static final String MOD_ID = "statistics";
}
