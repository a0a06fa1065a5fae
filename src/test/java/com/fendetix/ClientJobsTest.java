/*
 * Checks the mod's client side through the one game that Game starts. It covers what startup
 * leaves behind: the settings file, the HUD layer and the woven mixin targets. It also covers how
 * the settings file is read, defaulted, mended and rewritten, how the fendetix command's menus
 * show, toggle and save options, and what the HUD and tooltips draw. All tests share that client
 * and its config, so most of them begin with load, which rewrites the file and reloads it before
 * anything is checked.
 */
package com.fendetix;

import static com.fendetix.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fendetix.client.screen.MainSettingsScreen;
import com.fendetix.config.ModConfig;

import java.nio.file.Files;
import java.util.*;

import net.fabricmc.fabric.api.client.rendering.v1.hud.*;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.EnchantmentScreen;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.ServerExplosion;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class ClientJobsTest {
	@Test
	void startRegistersTheModAndWeavesEveryMixin() throws Exception {
		assertTrue(Files.exists(CONFIG));
		// The registry starts with only the chat layer, and the mod's layer must be inserted right
		// before it, which gives exactly these two keys in this order.
		assertEquals(List.of(FendeTix.id("essentials_hud"), VanillaHudElements.CHAT), HudElementRegistry.LAYERS.stream().map(Map.Entry::getKey).toList());
		String monster = "net.minecraft.world.entity.monster.EnderMan$Enderman";
		for (Class<?> target : List.of(AnvilMenu.class, ServerExplosion.class, FarmBlock.class, LeavesBlock.class, EnchantmentScreen.class,
				Class.forName("net.minecraft.world.entity.player.Player"), Class.forName(monster + "TakeBlockGoal"), Class.forName(monster + "LeaveBlockGoal"))) {
			// A woven class gains the mixins' handler methods, whose names carry the fendetix$
			// prefix, so finding one on each target shows that its mixin was applied.
			assertTrue(Arrays.stream(target.getDeclaredMethods()).anyMatch(method -> method.getName().contains("fendetix$")), target.getName());
		}
	}

	@Test
	void settingsFileKeepsDefaultsWhereMissingAndIsRewrittenWhole() {
		// Only treeFelling is given. clockHud keeps its default of true, and the saved file is
		// rewritten with every field, grave included.
		ModConfig config = load("{\"treeFelling\": true}");
		assertTrue(config.treeFelling && config.clockHud && file().contains("\"grave\": false"));
	}

	@Test
	void badSettingsFileGivesDefaultsAndOutOfRangeValuesAreMended() {
		load("{}");
		// JSON that cannot be parsed gives the defaults, where treeFelling is false, and the
		// broken file is left as written rather than replaced.
		assertFalse(load("{\"treeFelling\": tru").treeFelling);
		assertEquals("{\"treeFelling\": tru", file());
		// Worked values: an anvilMaxCost of 10 is raised to the floor of 40, and 2,000,000 is
		// capped at 1,000,000. Asking for both keepInventory and grave keeps keepInventory and
		// turns grave off.
		ModConfig config = load("{\"anvilMaxCost\": 10, \"keepInventory\": true, \"grave\": true}");
		assertTrue(config.anvilMaxCost == 40 && config.keepInventory && !config.grave);
		assertEquals(1_000_000, load("{\"anvilMaxCost\": 2000000}").anvilMaxCost);
	}

	@Test
	void commandOpensTheMenuAndDoneClosesIt() {
		CLIENT.sendCommand("fendetix");
		assertEquals("Mat's Essentials", CLIENT.gui.screen.getTitle().getString());
		assertEquals(List.of("UI Settings  >", "Game Mechanics Settings  >", "Done"), labels());
		press("Done");
		assertNull(CLIENT.gui.screen);
	}

	@Test
	void uiToggleFlipsSavesAndBackReturns() {
		load("{}");
		CLIENT.sendCommand("fendetix");
		press("UI Settings  >");
		assertEquals(List.of("Clock HUD: ON", "Crop Growth: ON", "Coordinates HUD: ON", "Block Identifier: ON", "Back"), labels());
		assertEquals("Shows the current Minecraft time and day without requiring a clock.", CLIENT.gui.screen.children().get(0).getTooltip().message().getString());
		press("Clock HUD: ON");
		assertTrue(labels().contains("Clock HUD: OFF") && file().contains("\"clockHud\": false"));
		press("Back");
		assertInstanceOf(MainSettingsScreen.class, CLIENT.gui.screen);
	}

	@Test
	void gameplayTogglesAreGroupedAndKeepInventoryAndGraveExcludeEachOther() {
		ModConfig config = load("{}");
		CLIENT.sendCommand("fendetix");
		press("Game Mechanics Settings  >");
		assertEquals(11, labels().size());
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		CLIENT.gui.screen.extractRenderState(graphics, 0, 0, 0);
		// The section headings and the word "or" are drawn as text rather than as buttons, so they
		// are looked for among the recorded draws.
		for (String text : List.of("World Interaction", "Griefing", "Miscellaneous", "or")) assertTrue(drew(graphics.drawn, text), text);
		// Worked sequence: Keep Inventory goes on, then turning Grave on switches Keep Inventory
		// off and saves that. Turning Keep Inventory on again clears Grave, and turning it off
		// leaves both off.
		press("Keep Inventory: OFF");
		press("Grave: OFF");
		assertTrue(config.grave && !config.keepInventory && file().contains("\"keepInventory\": false"));
		press("Keep Inventory: OFF");
		press("Keep Inventory: ON");
		assertFalse(config.keepInventory || config.grave);
	}

	@Test
	void clockAndCoordinatesFollowTheirOptions() {
		ModConfig config = load("{}");
		CLIENT.hitResult = null;
		// The expected text fits hours of 1000 ticks, counted from 06:00 at tick 0, and days of
		// 24000 ticks: 18000 gives day 1 at 00:00, and 24001 gives day 2 at 06:00.
		CLIENT.level.clockTime = 18000;
		CLIENT.player.setPos(new BlockPos(1, 70, -3));
		assertTrue(hud().containsAll(List.of("text \"Day 1  00:00\" at 6,6 colour ffe6e6e6", "text \"XYZ  1 / 70 / -3\" at 6,18 colour ffe6e6e6")));
		CLIENT.level.clockTime = 24001;
		assertTrue(drew(hud(), "Day 2  06:00"));
		config.clockHud = false;
		// With the clock hidden, the coordinates move up from y 18 to the first row at y 6.
		assertTrue(hud().contains("text \"XYZ  1 / 70 / -3\" at 6,6 colour ffe6e6e6") && !drew(hud(), "Day 2  06:00"));
		config.coordinatesHud = false;
		assertTrue(hud().isEmpty());
	}

	@Test
	void targetPanelNamesTheBlockOrEntity() {
		ModConfig config = load("{}");
		BlockPos pos = new BlockPos(0, 80, 0);
		CLIENT.level.setBlock(pos, Blocks.OAK_LOG.defaultBlockState(), 3);
		CLIENT.hitResult = new BlockHitResult(pos);
		assertTrue(drew(hud(), "Block: Oak Log") && hud().contains("item oak_log at 106,10"));
		CLIENT.hitResult = new EntityHitResult(new Creeper(CLIENT.level));
		assertTrue(drew(hud(), "Entity: Creeper"));
		config.blockIdentificationOverlay = false;
		assertFalse(drew(hud(), "Entity: Creeper"));
		config.blockIdentificationOverlay = true;
		CLIENT.hitResult = new BlockHitResult(pos.above());
		assertFalse(hud().stream().anyMatch(line -> line.contains("Block: ")));
	}

	@Test
	void cropGrowthShowsProgressUntilAStemIsGrown() {
		load("{}");
		BlockPos pos = new BlockPos(0, 90, 0);
		CLIENT.hitResult = new BlockHitResult(pos);
		CLIENT.level.setBlock(pos, ((CropBlock) Blocks.WHEAT).getStateForAge(3), 3);
		// Progress is the age over the maximum of 7, rounded: wheat at age 3 gives 43% and a melon
		// stem at age 2 gives 29%. A stem at age 7 is grown and shows no percentage.
		assertTrue(drew(hud(), "Wheat - 43%"));
		CLIENT.level.setBlock(pos, Blocks.MELON_STEM.defaultBlockState().setValue(StemBlock.AGE, 2), 3);
		assertTrue(drew(hud(), "Melon Seeds - 29%"));
		CLIENT.level.setBlock(pos, Blocks.MELON_STEM.defaultBlockState().setValue(StemBlock.AGE, 7), 3);
		assertFalse(hud().stream().anyMatch(line -> line.contains("%")));
	}

	@Test
	void enchantedItemsGetEachKnownDescriptionOnce() {
		ModConfig config = load("{\"enchantmentDescriptions\": true}");
		// Sharpness sits at registry index 1. The unknown enchantment gets no description, and
		// sharpness, which is both stored and applied, gets its line only once.
		Holder<Enchantment> sharpness = CLIENT.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(1).orElseThrow();
		Holder<Enchantment> unknown = new Holder<>(new ResourceKey<>(Identifier.fromNamespaceAndPath("example", "unknown")), new Enchantment());
		ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
		book.set(DataComponents.STORED_ENCHANTMENTS, new ItemEnchantments(Map.of(sharpness, 5, unknown, 1)));
		book.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(Map.of(sharpness, 5)));
		List<Component> lines = book.getTooltipLines();
		// Five lines with descriptions against four without means exactly one description line is
		// added, and it comes last.
		assertEquals(5, lines.size());
		assertEquals("  Increases melee damage.", lines.get(4).getString());
		assertEquals(ChatFormatting.DARK_GRAY, lines.get(4).getStyle());
		config.enchantmentDescriptions = false;
		assertEquals(4, book.getTooltipLines().size());
	}

	@Test
	void enchantingTableTooltipGainsTheDescription() {
		load("{\"enchantmentDescriptions\": true}");
		EnchantmentMenu menu = new EnchantmentMenu();
		// Clue 1 names sharpness in the second slot. Rendering with the pointer at 140,73 must
		// bring up its tooltip with the description appended.
		menu.enchantClue[1] = 1;
		CLIENT.gui.setScreen(new EnchantmentScreen(menu));
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		CLIENT.gui.screen.extractRenderState(graphics, 140, 73, 0);
		assertEquals(List.of("sharpness . . . ?", "Increases melee damage."), graphics.tooltip.stream().map(Component::getString).toList());
	}
}
