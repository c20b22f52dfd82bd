package net.mcreator.statistics.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.achievement.StatsScreen;
import net.minecraft.stats.StatsCounter;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

class StatisticsScreenTest {
	@Test
	void loadingRegistersTheHooksOnTheForgeBus() throws Exception {
		new Game();
		// Posting the event straight to the Forge bus shows that the mod's own listener swaps out
		// the vanilla screen.
		ScreenEvent.Opening event = MinecraftForge.post(new ScreenEvent.Opening(new StatsScreen(null, new StatsCounter())));
		assertInstanceOf(SearchableStatsScreen.class, event.getNewScreen());
	}

	@Test
	void statisticsOpensStatisticsPlusAndOtherScreensStay() throws Exception {
		Game game = new Game();
		assertTrue(game.screen.startsWith("PauseScreen \"Game Menu\""));
		assertTrue(game.open().screen.startsWith("SearchableStatsScreen \"Statistics+\""));

		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try {
			// A null counter cannot be read, so the vanilla screen stays and a warning goes to the
			// captured standard error.
			game.minecraft.setScreen(new StatsScreen(new PauseScreen(), null));
		} finally {
			System.setErr(err);
		}
		assertInstanceOf(StatsScreen.class, game.minecraft.screen);
		assertTrue(printed.toString().contains("[statistics] Could not read the vanilla statistics counter"));
	}

	@Test
	void itemsTabShowsEachCountAndTotalLargestFirst() throws Exception {
		Game game = new Game().run("stat mined stone 1", "stat crafted stone 2", "stat used stone 3", "stat broken stone 4",
				"stat picked_up stone 5", "stat dropped stone 6", "stat crafted torch 30").open();
		// Largest total first: Torch's 30 beats Stone's 21.
		assertEquals(List.of("Torch", "Stone", "Bread"), game.names().subList(0, 3));
		// The six counts come in the order set above, then their total, 1+2+3+4+5+6 = 21.
		assertEquals(List.of("Stone", "1", "2", "3", "4", "5", "6", "21"), game.row("Stone"));
		assertTrue(game.screen.contains(" [item minecraft:stone]\n"));
		assertFalse(game.screen.contains("Air"));
	}

	@Test
	void generalTabShowsFriendlyNamesTimesDistancesAndCounts() throws Exception {
		Game game = new Game().run("stat custom play_time 1772000", "stat custom walk_one_cm 150000", "stat custom jump 12")
				.open().click("General");
		// 1,772,000 ticks / 20 = 88,600 s = 1 day, 0 h, 36 min, 40 s.
		assertEquals(List.of("Play Time", "01:00:36:40"), game.row("Play Time"));
		assertEquals(List.of("Walk Distance", "1.50 km"), game.row("Walk Distance"));
		assertEquals(List.of("Jumps", "12"), game.row("Jumps"));
	}

	@Test
	void mobsTabShowsKilledKilledByAndTotal() throws Exception {
		Game game = new Game().run("stat killed zombie 3", "stat killed_by zombie 2").open().click("Mobs");
		assertEquals(List.of("Zombie", "3", "2", "5"), game.row("Zombie"));
	}

	@Test
	void searchFiltersByNameOrIdAndBlankShowsAll() throws Exception {
		// The typed query is " sTo ", so neither case nor the outer spaces block the match.
		Game game = new Game().open().click("Search...").run("type  sTo ");
		assertEquals(List.of("Stone"), game.names());
		// This leaves a blank query of two spaces, which shows all 11 rows.
		game.run("key backspace", "key backspace", "key backspace", "key backspace", "type  ");
		assertEquals(11, game.names().size());
		// The box still holds those two spaces on General, drawn as "[  ]", so the query becomes "
		// minecraft:jump" and matches by id.
		game.click("General").click("[  ]").run("type minecraft:jump");
		assertEquals(List.of("Jumps"), game.names());
	}

	@Test
	void headerClickSortsAndSecondClickFlipsWithTiesInNameOrder() throws Exception {
		Game game = new Game().run("stat killed zombie 3", "stat killed skeleton 3", "stat killed creeper 5", "stat killed_by cow 9")
				.open().click("Mobs").click("Killed");
		// Descending by kills: Creeper's 5, then the ties at 3 and at 0, each in name order; Cow's
		// 9 deaths do not count.
		assertEquals(List.of("Creeper", "Skeleton", "Zombie", "Cow", "Enderman", "Pig", "Spider"), game.names());
		game.click("Killed \u25bc");
		// The flip reverses kills only; tied rows keep name order.
		assertEquals(List.of("Cow", "Enderman", "Pig", "Spider", "Skeleton", "Zombie", "Creeper"), game.names());
		game.drawn("Killed \u25b2");
	}

	@Test
	void unitsToggleOnGeneralOnlySwitchesDistances() throws Exception {
		Game game = new Game().run("stat custom walk_one_cm 150000", "stat custom sprint_one_cm 1609").open();
		assertFalse(game.screen.contains("Units:"));
		game.click("General").click("Units: Metric");
		// 1,500 m / 1,609.344 = 0.93 mi; 16.09 m, under a tenth of a mile, is 52.79 ft.
		assertEquals(List.of("Walk Distance", "0.93 mi"), game.row("Walk Distance"));
		assertEquals(List.of("Sprint Distance", "52.79 ft"), game.row("Sprint Distance"));
		game.click("Units: Imperial");
		assertEquals(List.of("Sprint Distance", "16.09 m"), game.row("Sprint Distance"));
	}

	@Test
	void aCountChangedOnTheServerShowsOnceAnsweredAndRebuilt() throws Exception {
		Game game = new Game().open().run("stat crafted torch 4", "tick 19");
		// Index 7 is the total; nineteen ticks after the change it still shows the old 0.
		assertEquals("0", game.row("Torch").get(7));
		game.run("tick 1");
		assertEquals("4", game.row("Torch").get(7));
	}

	@Test
	void guiScaleIsTwoWhileOpenAndThePlayersOwnAfter() throws Exception {
		Game game = new Game().open();
		// 1920x1080 at scale 2 is 960x540; back in the pause menu, scale 3 gives 640x360.
		assertTrue(game.screen.contains("GUI scale 2, 960x540"));
		game.run("key escape");
		assertTrue(game.screen.startsWith("PauseScreen \"Game Menu\", GUI scale 3, 640x360"));
		game.open().minecraft.setScreen(null);
		assertEquals(3, game.minecraft.options.guiScale().get());
	}

	@Test
	void clickingARowNarratesItsName() throws Exception {
		// Narration is printed last and then cleared, so the name ends the screen text exactly
		// once.
		assertTrue(new Game().open().click("Stone").screen.endsWith("  narrator: Stone\n"));
	}

	// The rules the jobs rest on.

	@Test
	void statNamesFollowTheExactMapThenPrefixAndSuffixRules() throws Exception {
		// The method is private and static, so reflection reaches it and invoke takes a null
		// target.
		Method format = StatsModel.class.getDeclaredMethod("formatStatName", String.class);
		format.setAccessible(true);
		assertEquals("Chests Opened", format.invoke(null, "open_chest"));
		assertEquals("Crate Opened", format.invoke(null, "open_crate"));
		assertEquals("Interactions With Furnace", format.invoke(null, "interact_with_furnace"));
		assertEquals("Hopper Inspected", format.invoke(null, "inspect_hopper"));
		assertEquals("Happy Ghast Distance", format.invoke(null, "happy_ghast_one_cm"));
		assertEquals("Damage Dealt", format.invoke(null, "damage_dealt"));
		assertEquals("A B", format.invoke(null, "_a__b"));
	}

	@Test
	void distancesChangeUnitAtOneKilometreAndATenthOfAMile() {
		StatsModel model = new StatsModel(new StatsCounter());
		// 99,999 cm = 999.99 m, just under the 1 km switch.
		assertEquals("999.99 m", model.formatGeneralValue(new StatsModel.GeneralRow("", "minecraft:walk_one_cm", 99_999)));
		assertEquals("1.00 km", model.formatGeneralValue(new StatsModel.GeneralRow("", "minecraft:walk_one_cm", 100_000)));
		model.toggleUnits();
		// A tenth of a mile is 160.9344 m, so 160.93 m shows as 527.99 ft and 160.94 m as 0.10 mi.
		assertEquals("527.99 ft", model.formatGeneralValue(new StatsModel.GeneralRow("", "minecraft:walk_one_cm", 16_093)));
		assertEquals("0.10 mi", model.formatGeneralValue(new StatsModel.GeneralRow("", "minecraft:walk_one_cm", 16_094)));
	}

	@Test
	void headersSpanTheMidpointsAndOnlyTheTabsColumnsShow() throws Exception {
		// On General the columns stand at 44 and 576, so the headers meet at 310.
		Game game = new Game().open().click("General");
		assertEquals(2, game.drawn(null).stream().filter(text -> text[0].endsWith(",63")).count());
		// 307 is left of the 310 meeting point, so Stat takes the click and sorts ascending; 311
		// goes to Value, which sorts descending first.
		game.run("click 307 63");
		game.drawn("Stat \u25b2");
		game.run("click 311 63");
		game.drawn("Value \u25bc");
	}
}
