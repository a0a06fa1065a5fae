/*
 * Runs the mod's server-side features against a fresh server, level and player: tree felling, fast
 * leaf decay, right-click harvest, the creeper, enderman and farmland protections, keep inventory,
 * graves and anvil repair. Each test first writes its settings through load. Several tests loop
 * over an option's true and false values to check both the changed behaviour and the vanilla one
 * in a single run.
 */
package com.fendetix;

import static com.fendetix.Game.load;
import static org.junit.jupiter.api.Assertions.*;

import com.fendetix.config.ModConfig;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class GameplayJobsTest {
	private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
	/**
	 * JUnit makes a new instance for each test method, so each test gets its own server, level and
	 * player.
	 */
	private final MinecraftServer server = new MinecraftServer();
	private final ServerLevel level = server.overworld();
	private final ServerPlayer player = new ServerPlayer(level);

	private void place(Block block, BlockPos... positions) {
		for (BlockPos pos : positions) level.setBlock(pos, block.defaultBlockState(), 3);
	}

	private Block blockAt(int x, int y, int z) {
		return level.getBlockState(new BlockPos(x, y, z)).getBlock();
	}

	private long drops() {
		return level.entities.stream().filter(entity -> entity instanceof ItemEntity).count();
	}

	private void fillInventory(int stacks) {
		for (int slot = 0; slot < stacks; slot++) player.getInventory().setItem(slot, new ItemStack(Items.DIAMOND_SWORD));
	}

	@Test
	void axeFellsTheWholeTreeFromItsLowestLog() {
		load("{\"treeFelling\": true}");
		// The log at 1,3,1 touches the column only at a corner of 0,2,0, yet it falls too, so
		// felling follows diagonal neighbours. Four logs give four drops.
		place(Blocks.OAK_LOG, ORIGIN, ORIGIN.above(), ORIGIN.above(2), new BlockPos(1, 3, 1));
		player.getInventory().setItem(0, new ItemStack(Items.IRON_AXE));
		player.destroyBlock(ORIGIN);
		assertTrue(blockAt(1, 3, 1) == Blocks.AIR && blockAt(0, 2, 0) == Blocks.AIR);
		assertEquals(4, drops());
	}

	@Test
	void fellingNeedsAnAxeAndTheLowestLog() {
		load("{\"treeFelling\": true}");
		place(Blocks.OAK_LOG, ORIGIN, ORIGIN.above(), ORIGIN.above(2));
		// Without an axe, breaking the base log takes only that log. With an axe, breaking the
		// middle log leaves the log above it standing.
		player.destroyBlock(ORIGIN);
		assertEquals(Blocks.OAK_LOG, blockAt(0, 1, 0));
		player.getInventory().setItem(0, new ItemStack(Items.IRON_AXE));
		place(Blocks.OAK_LOG, ORIGIN);
		player.destroyBlock(ORIGIN.above());
		assertEquals(Blocks.OAK_LOG, blockAt(0, 2, 0));
	}

	@Test
	void unsupportedLeavesGoSoonAfterTheLogOnlyWithFastLeafDecay() {
		for (boolean fast : new boolean[] {true, false}) {
			load("{\"fastLeafDecay\": " + fast + "}");
			place(Blocks.OAK_LOG, ORIGIN);
			for (int y = 1; y <= 2; y++) level.setBlock(ORIGIN.above(y), Blocks.OAK_LEAVES.defaultBlockState().setValue(LeavesBlock.DISTANCE, y), 3);
			player.destroyBlock(ORIGIN);
			// Leaf distances 1 and 2 fit the log below. Once it is gone, ten server ticks are
			// enough for both leaves to vanish only when fastLeafDecay is on.
			for (int tick = 0; tick < 10; tick++) server.tickServer();
			assertEquals(fast, blockAt(0, 1, 0) == Blocks.AIR && blockAt(0, 2, 0) == Blocks.AIR);
		}
	}

	@Test
	void ripeCropIsHarvestedAndReplanted() {
		load("{\"rightClickHarvest\": true}");
		level.setBlock(ORIGIN, ((CropBlock) Blocks.WHEAT).getStateForAge(7), 3);
		assertEquals(InteractionResult.SUCCESS, player.useItemOn(level, InteractionHand.MAIN_HAND, new BlockHitResult(ORIGIN)));
		assertEquals(0, level.getBlockState(ORIGIN).getValue(CropBlock.AGE));
		assertEquals(1, drops());
	}

	@Test
	void harvestPassesOnUnripeCropsAndOnTheClient() {
		load("{\"rightClickHarvest\": true}");
		level.setBlock(ORIGIN, ((CropBlock) Blocks.WHEAT).getStateForAge(3), 3);
		assertEquals(InteractionResult.PASS, player.useItemOn(level, InteractionHand.MAIN_HAND, new BlockHitResult(ORIGIN)));
		ClientLevel client = new ClientLevel();
		client.setBlock(ORIGIN, ((CropBlock) Blocks.WHEAT).getStateForAge(7), 3);
		// On a client level the same ripe crop gives PASS, so the harvest acts only on the server
		// level.
		assertEquals(InteractionResult.PASS, new Player(client).useItemOn(client, InteractionHand.MAIN_HAND, new BlockHitResult(ORIGIN)));
	}

	@Test
	void creepersHurtButDestroyNoBlocksWhileOtherExplosionsDo() {
		for (boolean option : new boolean[] {true, false}) {
			load("{\"noCreeperExplosions\": " + option + "}");
			place(Blocks.DIRT, ORIGIN.east());
			EnderMan mob = new EnderMan(level);
			level.addFreshEntity(mob);
			// In both runs the creeper's blast must hurt the enderman below its 20 health. The
			// dirt at 1,0,0 survives only with the option on, and the explosion with no source
			// entity clears it either way.
			new Creeper(level).explodeCreeper();
			assertTrue(mob.getHealth() < 20);
			assertEquals(option, blockAt(1, 0, 0) == Blocks.DIRT);
			level.explode(null, ORIGIN, 3);
			assertEquals(Blocks.AIR, blockAt(1, 0, 0));
		}
	}

	@Test
	void endermenNeitherTakeNorPlaceBlocksWhileTheOptionIsOn() {
		ModConfig config = load("{\"noEndermanGriefing\": true}");
		place(Blocks.DIRT, ORIGIN);
		EnderMan enderman = new EnderMan(level);
		enderman.setPos(ORIGIN.above());
		// Each aiStep lets the goals run once. The enderman takes the dirt only after the option
		// goes off, keeps holding it while the option is back on, and puts it back when the option
		// goes off again.
		enderman.aiStep();
		assertNull(enderman.getCarriedBlock());
		config.noEndermanGriefing = false;
		enderman.aiStep();
		assertEquals(Blocks.AIR, blockAt(0, 0, 0));
		config.noEndermanGriefing = true;
		enderman.aiStep();
		assertNotNull(enderman.getCarriedBlock());
		config.noEndermanGriefing = false;
		enderman.aiStep();
		assertEquals(Blocks.DIRT, blockAt(0, 0, 0));
	}

	@Test
	void fallsTrampleFarmlandOnlyWhileTheOptionIsOff() {
		for (boolean option : new boolean[] {true, false}) {
			load("{\"noFarmlandTrampling\": " + option + "}");
			place(Blocks.FARMLAND, ORIGIN);
			((FarmBlock) Blocks.FARMLAND).fallOn(level, level.getBlockState(ORIGIN), ORIGIN, player, 1.5);
			assertEquals(option ? Blocks.FARMLAND : Blocks.DIRT, blockAt(0, 0, 0));
		}
	}

	@Test
	void keepInventoryRuleFollowsTheOptionOnceItHasBeenOn() {
		ModConfig config = load("{}");
		// With the option never turned on, a rule set by hand is left alone at the tick.
		level.getGameRules().set(GameRules.KEEP_INVENTORY, true, server);
		server.tickServer();
		assertTrue(level.getGameRules().getBoolean(GameRules.KEEP_INVENTORY));
		config.keepInventory = true;
		level.getGameRules().set(GameRules.KEEP_INVENTORY, false, server);
		server.tickServer();
		server.getAllLevels().forEach(each -> assertTrue(each.getGameRules().getBoolean(GameRules.KEEP_INVENTORY)));
		fillInventory(1);
		player.die();
		assertFalse(player.getMainHandItem().isEmpty());
		// After the option has been on, turning it off sets the rule false in every level at the
		// next tick.
		config.keepInventory = false;
		server.tickServer();
		server.getAllLevels().forEach(each -> assertFalse(each.getGameRules().getBoolean(GameRules.KEEP_INVENTORY)));
		config.keepInventory = true;
		server.tickServer();
		// A new server takes the rule from the option at its first tick.
		MinecraftServer next = new MinecraftServer();
		next.tickServer();
		assertTrue(next.overworld().getGameRules().getBoolean(GameRules.KEEP_INVENTORY));
	}

	@Test
	void graveStoresTheInventoryInBarrels() {
		load("{\"grave\": true}");
		player.setPos(new BlockPos(4, 64, 4));
		// Thirty stacks fill the 27 slots of the barrel at the player's position and 3 slots of a
		// second barrel one block above it.
		fillInventory(30);
		player.die();
		BarrelBlockEntity second = (BarrelBlockEntity) level.getBlockEntity(new BlockPos(4, 65, 4));
		assertFalse(((BarrelBlockEntity) level.getBlockEntity(player.blockPosition())).getItem(26).isEmpty() || second.getItem(2).isEmpty());
		assertTrue(second.getItem(3).isEmpty() && player.getMainHandItem().isEmpty() && drops() == 0);
		assertEquals("Your inventory was placed in a grave at 4, 64, 4.", player.messages.get(0).getString());
	}

	@Test
	void graveDropsWhatNoBarrelHoldsAndPlacesNothingForAnEmptyInventory() {
		load("{\"grave\": true}");
		player.die();
		assertTrue(blockAt(0, 0, 0) == Blocks.AIR && player.messages.isEmpty());
		// With the spots around the origin filled, only 27 stacks find barrel slots and the other
		// 3 drop. The empty inventory before this placed no barrel and sent no message.
		place(Blocks.DIRT, ORIGIN.above(), ORIGIN.east(), ORIGIN.west(), ORIGIN.north(), ORIGIN.south(), ORIGIN.above(2), ORIGIN.east().above(), ORIGIN.west().above());
		fillInventory(30);
		player.die();
		assertEquals(3, drops());
	}

	@Test
	void anvilAllowsCostlyRepairsOnlyWithTheOption() {
		for (boolean option : new boolean[] {true, false}) {
			load("{\"anvilRepair\": " + option + "}");
			ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
			// A prior repair cost of 39 makes this combination cost 40. The anvil gives a result
			// at that cost only while anvilRepair is on.
			sword.set(DataComponents.REPAIR_COST, 39);
			AnvilMenu anvil = new AnvilMenu(sword, new ItemStack(Items.DIAMOND_SWORD));
			anvil.createResult();
			assertEquals(option, anvil.cost == 40 && !anvil.result.isEmpty());
		}
	}
}
