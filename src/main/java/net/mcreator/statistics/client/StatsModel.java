/*
 * Holds the data behind a client statistics screen. It reads a StatsCounter into one row list per
 * tab (items, general stats, mobs), keeps a sort column and direction for each tab, and turns
 * values into display text. setTab and rebuild refill only the current tab's list from the
 * registries and then sort it. The setXSort methods re-sort that list in place, and visibleRows
 * filters it by a search query. The lists start empty, so rebuild or setTab must run before any
 * rows appear, and the other tabs keep their old rows until their tab is rebuilt.
 */
package net.mcreator.statistics.client;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

final class StatsModel {
	enum Tab { GENERAL, ITEMS, MOBS }
	enum UnitSystem { METRIC, IMPERIAL }
	enum ItemSort { NAME, MINED, CRAFTED, USED, BROKEN, PICKED_UP, DROPPED, TOTAL }
	enum GeneralSort { NAME, VALUE }
	enum MobSort { NAME, KILLED, KILLED_BY, TOTAL }

	/**
	 * This is the common view of the three row kinds; name() is the text that search and the name
	 * tie-break work on.
	 */
	sealed interface Row permits ItemRow, GeneralRow, MobRow { String name(); }
	record ItemRow(Item item, String name, int mined, int crafted, int used, int broken, int pickedUp,
			int dropped, int total) implements Row {}
	record GeneralRow(String name, String statId, int value) implements Row {}
	record MobRow(EntityType<?> entityType, String name, int killed, int killedBy, int total) implements Row {}

	/**
	 * Display names keyed by stat path. formatStatName checks this map before its prefix and
	 * suffix rules, so an entry here wins; for example open_chest gives Chests Opened rather than
	 * the rule's Chest Opened.
	 */
	private static final Map<String, String> EXACT_GENERAL_NAMES = Map.ofEntries(
			Map.entry("play_time", "Play Time"),
			Map.entry("total_world_time", "Total World Time"),
			Map.entry("time_since_death", "Time Since Death"),
			Map.entry("time_since_rest", "Time Since Rest"),
			Map.entry("sneak_time", "Sneak Time"),
			Map.entry("walk_one_cm", "Walk Distance"),
			Map.entry("crouch_one_cm", "Crouch Distance"),
			Map.entry("sprint_one_cm", "Sprint Distance"),
			Map.entry("swim_one_cm", "Swim Distance"),
			Map.entry("fall_one_cm", "Fall Distance"),
			Map.entry("climb_one_cm", "Climb Distance"),
			Map.entry("fly_one_cm", "Fly Distance"),
			Map.entry("walk_under_water_one_cm", "Walk Under Water Distance"),
			Map.entry("walk_on_water_one_cm", "Walk On Water Distance"),
			Map.entry("minecart_one_cm", "Minecart Distance"),
			Map.entry("boat_one_cm", "Boat Distance"),
			Map.entry("pig_one_cm", "Pig Distance"),
			Map.entry("horse_one_cm", "Horse Distance"),
			Map.entry("strider_one_cm", "Strider Distance"),
			Map.entry("aviate_one_cm", "Elytra Distance"),
			Map.entry("mob_kills", "Mob Kills"),
			Map.entry("player_kills", "Player Kills"),
			Map.entry("deaths", "Deaths"),
			Map.entry("jump", "Jumps"),
			Map.entry("drop", "Items Dropped"),
			Map.entry("fish_caught", "Fish Caught"),
			Map.entry("animals_bred", "Animals Bred"),
			Map.entry("talked_to_villager", "Talked To Villagers"),
			Map.entry("traded_with_villager", "Traded With Villagers"),
			Map.entry("eat_cake_slice", "Cake Slices Eaten"),
			Map.entry("open_chest", "Chests Opened"),
			Map.entry("open_barrel", "Barrels Opened"),
			Map.entry("open_enderchest", "Ender Chests Opened"),
			Map.entry("open_shulker_box", "Shulker Boxes Opened"),
			Map.entry("clean_banner", "Banners Cleaned"),
			Map.entry("clean_shulker_box", "Shulker Boxes Cleaned"),
			Map.entry("clean_armor", "Armor Cleaned"),
			Map.entry("fill_cauldron", "Cauldrons Filled"),
			Map.entry("use_cauldron", "Cauldrons Used"),
			Map.entry("target_hit", "Targets Hit"),
			Map.entry("bell_ring", "Bells Rung"),
			Map.entry("raid_trigger", "Raids Triggered"),
			Map.entry("raid_win", "Raids Won"),
			Map.entry("sleep_in_bed", "Times Slept In Bed"),
			Map.entry("leave_game", "Games Quit"),
			Map.entry("play_record", "Records Played"),
			Map.entry("play_noteblock", "Note Blocks Played"),
			Map.entry("tune_noteblock", "Note Blocks Tuned"),
			Map.entry("pot_flower", "Flowers Potted"),
			Map.entry("enchant_item", "Items Enchanted"),
			Map.entry("trigger_trapped_chest", "Trapped Chests Triggered")
	);

	private final StatsCounter stats;
	/**
	 * Cached rows per tab, cleared and refilled by the rebuild methods and reordered in place by
	 * the sort methods; visibleRows returns new lists rather than these.
	 */
	private final List<ItemRow> itemRows = new ArrayList<>();
	private final List<GeneralRow> generalRows = new ArrayList<>();
	private final List<MobRow> mobRows = new ArrayList<>();

	/**
	 * The defaults sort items by total and mobs by total, both descending because the ascending
	 * flags start false, and general stats by value descending.
	 */
	private Tab tab = Tab.ITEMS;
	private UnitSystem unitSystem = UnitSystem.METRIC;
	private ItemSort itemSort = ItemSort.TOTAL;
	private boolean itemAscending;
	private GeneralSort generalSort = GeneralSort.VALUE;
	private boolean generalAscending;
	private MobSort mobSort = MobSort.TOTAL;
	private boolean mobAscending;

	StatsModel(StatsCounter stats) { this.stats = stats; }

	Tab tab() { return tab; }
	UnitSystem unitSystem() { return unitSystem; }
	ItemSort itemSort() { return itemSort; }
	boolean itemAscending() { return itemAscending; }
	GeneralSort generalSort() { return generalSort; }
	boolean generalAscending() { return generalAscending; }
	MobSort mobSort() { return mobSort; }
	boolean mobAscending() { return mobAscending; }

	void setTab(Tab tab) { this.tab = tab; rebuild(); }
	/**
	 * Only the flag changes and nothing is rebuilt, because formatDistance converts centimetres
	 * each time a value is displayed.
	 */
	void toggleUnits() { this.unitSystem = unitSystem == UnitSystem.METRIC ? UnitSystem.IMPERIAL : UnitSystem.METRIC; }

	/**
	 * Only the current tab is refreshed; the lists of the other tabs stay as they were.
	 */
	void rebuild() {
		switch (tab) {
			case ITEMS -> rebuildItems();
			case GENERAL -> rebuildGeneral();
			case MOBS -> rebuildMobs();
		}
	}

	/**
	 * The query is trimmed and lowercased, and a blank query returns a copy of the whole list.
	 * General rows also match on their full stat id, so a query like minecraft:jump still finds
	 * the Jumps row.
	 */
	List<Row> visibleRows(String rawQuery) {
		String query = rawQuery.trim().toLowerCase(Locale.ROOT);
		List<? extends Row> source = switch (tab) {
			case ITEMS -> itemRows;
			case GENERAL -> generalRows;
			case MOBS -> mobRows;
		};
		if (query.isEmpty()) return new ArrayList<>(source);
		List<Row> filtered = new ArrayList<>();
		for (Row row : source) {
			boolean matches = row.name().toLowerCase(Locale.ROOT).contains(query);
			if (!matches && row instanceof GeneralRow general)
				matches = general.statId().toLowerCase(Locale.ROOT).contains(query);
			if (matches) filtered.add(row);
		}
		return filtered;
	}

	/**
	 * Picking the current column flips its direction. Picking a new column starts ascending for
	 * NAME and descending for the count columns. For example, moving from TOTAL to MINED lists
	 * MINED from high to low, and a second MINED click lists it from low to high.
	 */
	void setItemSort(ItemSort choice) {
		if (itemSort == choice) itemAscending = !itemAscending;
		else { itemSort = choice; itemAscending = choice == ItemSort.NAME; }
		sortItems();
	}

	/**
	 * This follows the same toggle rule as setItemSort.
	 */
	void setGeneralSort(GeneralSort choice) {
		if (generalSort == choice) generalAscending = !generalAscending;
		else { generalSort = choice; generalAscending = choice == GeneralSort.NAME; }
		sortGeneral();
	}

	/**
	 * This follows the same toggle rule as setItemSort.
	 */
	void setMobSort(MobSort choice) {
		if (mobSort == choice) mobAscending = !mobAscending;
		else { mobSort = choice; mobAscending = choice == MobSort.NAME; }
		sortMobs();
	}

	String formatGeneralValue(GeneralRow row) {
		// The namespace is dropped so that the checks below look only at the path.
		String path = statPath(row.statId());
		if (isTimeStat(path)) {
			// time stats are stored in ticks (20 per second)
			long seconds = row.value() / 20L;
			// Integer division drops partial seconds. For example, 1,728,000 ticks is 86,400 s,
			// which shows as 01:00:00:00 (days:hours:minutes:seconds).
			long days = seconds / 86_400L;
			long hours = seconds % 86_400L / 3_600L;
			long minutes = seconds % 3_600L / 60L;
			long remainder = seconds % 60L;
			return String.format("%02d:%02d:%02d:%02d", days, hours, minutes, remainder);
		}
		// Stats ending in _one_cm hold centimetres and are shown in the selected unit system.
		if (path.endsWith("_one_cm")) return formatDistance(row.value());
		return Integer.toString(row.value());
	}

	private void rebuildItems() {
		itemRows.clear();
		for (Item item : BuiltInRegistries.ITEM) {
			// AIR is skipped, so it never gets a row.
			if (item == Items.AIR) continue;
			// Mining counts exist only for blocks, so any item that is not a BlockItem gets 0
			// mined.
			int mined = item instanceof BlockItem blockItem
					? stats.getValue(Stats.BLOCK_MINED.get(blockItem.getBlock())) : 0;
			int crafted = stats.getValue(Stats.ITEM_CRAFTED.get(item));
			int used = stats.getValue(Stats.ITEM_USED.get(item));
			int broken = stats.getValue(Stats.ITEM_BROKEN.get(item));
			int picked = stats.getValue(Stats.ITEM_PICKED_UP.get(item));
			int dropped = stats.getValue(Stats.ITEM_DROPPED.get(item));
			// The row name is the hover name of a default stack, and the total is the plain sum of
			// the six counts.
			itemRows.add(new ItemRow(item, item.getDefaultInstance().getHoverName().getString(),
					mined, crafted, used, broken, picked, dropped,
					mined + crafted + used + broken + picked + dropped));
		}
		sortItems();
	}

	private void rebuildGeneral() {
		generalRows.clear();
		for (Identifier statId : BuiltInRegistries.CUSTOM_STAT) {
			// Each stat is read in its own try, so a stat that throws is left out without stopping
			// the rest of the loop.
			try {
				Stat<Identifier> stat = Stats.CUSTOM.get(statId);
				// The name is built from the path alone, while statId keeps the full namespaced
				// form used for search and formatting.
				generalRows.add(new GeneralRow(formatStatName(statId.getPath()), statId.toString(), stats.getValue(stat)));
			} catch (RuntimeException ignored) {}
		}
		sortGeneral();
	}

	private void rebuildMobs() {
		mobRows.clear();
		for (EntityType<?> entityType : BuiltInRegistries.ENTITY_TYPE) {
			try {
				// A failing entity type is skipped in the same way, and total is killed plus
				// killedBy.
				int killed = stats.getValue(Stats.ENTITY_KILLED.get(entityType));
				int killedBy = stats.getValue(Stats.ENTITY_KILLED_BY.get(entityType));
				mobRows.add(new MobRow(entityType, entityType.getDescription().getString(),
						killed, killedBy, killed + killedBy));
			} catch (RuntimeException ignored) {}
		}
		sortMobs();
	}

	private void sortItems() {
		Comparator<ItemRow> comparator = switch (itemSort) {
			case NAME -> Comparator.comparing(row -> normalized(row.name()));
			case MINED -> Comparator.comparingInt(ItemRow::mined);
			case CRAFTED -> Comparator.comparingInt(ItemRow::crafted);
			case USED -> Comparator.comparingInt(ItemRow::used);
			case BROKEN -> Comparator.comparingInt(ItemRow::broken);
			case PICKED_UP -> Comparator.comparingInt(ItemRow::pickedUp);
			case DROPPED -> Comparator.comparingInt(ItemRow::dropped);
			case TOTAL -> Comparator.comparingInt(ItemRow::total);
		};
		// Each sort builds a comparator from the chosen column and hands it to withNameTieBreak.
		itemRows.sort(withNameTieBreak(comparator, itemAscending));
	}

	private void sortGeneral() {
		Comparator<GeneralRow> comparator = switch (generalSort) {
			case NAME -> Comparator.comparing(row -> normalized(row.name()));
			case VALUE -> Comparator.comparingInt(GeneralRow::value);
		};
		generalRows.sort(withNameTieBreak(comparator, generalAscending));
	}

	private void sortMobs() {
		Comparator<MobRow> comparator = switch (mobSort) {
			case NAME -> Comparator.comparing(row -> normalized(row.name()));
			case KILLED -> Comparator.comparingInt(MobRow::killed);
			case KILLED_BY -> Comparator.comparingInt(MobRow::killedBy);
			case TOTAL -> Comparator.comparingInt(MobRow::total);
		};
		mobRows.sort(withNameTieBreak(comparator, mobAscending));
	}

	private static <T extends Row> Comparator<T> withNameTieBreak(Comparator<T> comparator, boolean ascending) {
		// Only the primary key is reversed. The name tie-break added after it always runs A to Z,
		// so two items that both total 5 and are sorted descending still appear in alphabetical
		// order.
		if (!ascending) comparator = comparator.reversed();
		return comparator.thenComparing(row -> normalized(row.name()));
	}

	private static String normalized(String value) { return value.toLowerCase(Locale.ROOT); }
	private static String statPath(String statId) {
		// For example, minecraft:play_time becomes play_time, and an id with no colon is returned
		// unchanged.
		int separator = statId.indexOf(':');
		return separator >= 0 ? statId.substring(separator + 1) : statId;
	}
	private static boolean isTimeStat(String path) {
		return path.equals("play_time") || path.equals("total_world_time")
				|| path.equals("time_since_death") || path.equals("time_since_rest")
				|| path.equals("sneak_time");
	}
	private String formatDistance(int centimeters) {
		// For example, 150,000 cm is 1,500 m and shows as 1.50 km, while 999.99 m or less shows in
		// metres. Locale.US keeps the decimal point as a dot.
		if (unitSystem == UnitSystem.METRIC) {
			double meters = centimeters / 100.0D;
			if (meters >= 1_000.0D) return String.format(Locale.US, "%.2f km", meters / 1_000.0D);
			return String.format(Locale.US, "%.2f m", meters);
		}
		// Centimetres convert to inches, then to feet. For example, 30,480 cm is 1,000 ft, which
		// is about 0.19 mi, so it shows in miles; anything under 0.1 mi (528 ft) shows in feet.
		double feet = (centimeters / 2.54D) / 12.0D;
		double miles = feet / 5_280.0D;
		if (miles >= 0.1D) return String.format(Locale.US, "%.2f mi", miles);
		return String.format(Locale.US, "%.2f ft", feet);
	}

	/**
	 * The order is exact map first, then the interact_with_, inspect_ and open_ prefixes, then the
	 * _one_cm suffix, then plain title case. For example, interact_with_furnace becomes
	 * Interactions With Furnace.
	 */
	private static String formatStatName(String raw) {
		String exact = EXACT_GENERAL_NAMES.get(raw);
		if (exact != null) return exact;
		if (raw.startsWith("interact_with_")) return "Interactions With " + titleCase(raw.substring("interact_with_".length()));
		if (raw.startsWith("inspect_")) return titleCase(raw.substring("inspect_".length())) + " Inspected";
		if (raw.startsWith("open_")) return titleCase(raw.substring("open_".length())) + " Opened";
		if (raw.endsWith("_one_cm")) return titleCase(raw.substring(0, raw.length() - "_one_cm".length())) + " Distance";
		return titleCase(raw);
	}
	private static String titleCase(String raw) {
		StringBuilder result = new StringBuilder();
		// Empty pieces from leading or doubled underscores are skipped, so a__b gives A B. Only
		// the first letter of each word is uppercased and the rest is kept as written.
		for (String word : raw.split("_")) {
			if (word.isEmpty()) continue;
			if (!result.isEmpty()) result.append(' ');
			result.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
		}
		return result.toString();
	}
}
