/*
 * Hooks three game events to optional gameplay changes, each gated on the live config at the
 * moment the event fires. Right-clicking a fully grown crop on the server drops its harvest and
 * replants it at age zero. Each server tick copies the keepInventory option into every level's
 * game rule, but only when the option or the server has changed. Breaking a log can speed up
 * nearby leaf decay and, with an axe, fell all connected logs above the base. A thread-local flag
 * blocks felling from starting again while it runs.
 */
package com.fendetix.feature;

import com.fendetix.config.ConfigManager;
import com.fendetix.config.ModConfig;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;

public final class GameFeatures {
    // Set while a tree is being felled so the felling does not start again from within itself.
    private static final ThreadLocal<Boolean> FELLING = ThreadLocal.withInitial(() -> false);
    /**
     * Stays null while keepInventory has never been on for the running server, so its levels' own
     * rule is left alone until the option is first enabled.
     */
    private static Boolean appliedKeepInventory;
    /**
     * Identifies the server that `appliedKeepInventory` refers to, so the cached value resets when
     * a new server starts ticking.
     */
    private static MinecraftServer appliedServer;

    private GameFeatures() {
    }

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register(GameFeatures::afterBlockBreak);

        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            // On the client the level is not a `ServerLevel`, so the event passes there and the
            // harvest runs only on the server.
            if (!ConfigManager.get().rightClickHarvest || !(level instanceof ServerLevel serverLevel)) {
                return InteractionResult.PASS;
            }

            BlockPos pos = hitResult.getBlockPos();
            BlockState state = level.getBlockState(pos);
            if (!(state.getBlock() instanceof CropBlock crop) || !crop.isMaxAge(state)) {
                return InteractionResult.PASS;
            }

            // Drops are computed with the held item, so tool enchantments apply as they would to a
            // normal break.
            Block.dropResources(state, serverLevel, pos, level.getBlockEntity(pos), player, player.getItemInHand(hand));
            // Flag 3 both notifies neighbours and sends the change to clients; age 0 is the
            // freshly planted state.
            level.setBlock(pos, crop.getStateForAge(0), 3);
            return InteractionResult.SUCCESS;
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            ModConfig config = ConfigManager.get();
            // Another world opened in the same game has a new server, where nothing is applied yet.
            if (server != appliedServer) {
                appliedServer = server;
                appliedKeepInventory = null;
            }
            // Example: a new server with the option off leaves the levels' rule untouched.
            // Enabling it sets the rule to true everywhere and caches true. Disabling it later
            // sees a mismatch and writes false.
            if (appliedKeepInventory == null && config.keepInventory || appliedKeepInventory != null && appliedKeepInventory != config.keepInventory) {
                for (ServerLevel level : server.getAllLevels()) {
                    level.getGameRules().set(GameRules.KEEP_INVENTORY, config.keepInventory, server);
                }
                appliedKeepInventory = config.keepInventory;
            }
        });
    }

    private static void afterBlockBreak(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity) {
        // Both leaf decay and felling start only from a log break; other blocks return at once.
        if (!state.is(BlockTags.LOGS)) {
            return;
        }

        ModConfig config = ConfigManager.get();
        if (config.fastLeafDecay) {
            scheduleNearbyLeaves(level, pos);
        }

        // Only fell when the broken log was the lowest one of the trunk.
        ItemStack tool = player.getMainHandItem();
        // The base check uses the block below the broken spot, so breaking a log that sits on
        // another log does nothing more than the single break.
        if (!config.treeFelling || FELLING.get() || !tool.is(ItemTags.AXES) || level.getBlockState(pos.below()).is(BlockTags.LOGS)) {
            return;
        }

        // The flag is cleared in `finally`, so an exception during felling cannot leave it stuck
        // on and block all later felling on this thread.
        FELLING.set(true);
        try {
            ArrayDeque<BlockPos> pending = new ArrayDeque<>();
            Set<BlockPos> connected = new HashSet<>();
            pending.add(pos);
            connected.add(pos);

            // The breadth-first search visits all 26 neighbours, diagonals included. The size
            // limit is checked only before each step, and one step can add up to 26 positions. At
            // exactly 256 the search still runs once and may reach 282 entries, all of which are
            // then destroyed.
            while (!pending.isEmpty() && connected.size() <= 256) {
                BlockPos current = pending.removeFirst();
                for (int x = -1; x <= 1; x++)
                    for (int y = -1; y <= 1; y++)
                        for (int z = -1; z <= 1; z++) {
                            if (x == 0 && y == 0 && z == 0) {
                                continue;
                            }

                            BlockPos next = current.offset(x, y, z);
                            if (connected.contains(next) || !level.getBlockState(next).is(BlockTags.LOGS)) {
                                continue;
                            }

                            connected.add(next.immutable());
                            pending.add(next.immutable());
                        }
            }

            // The base log is already broken by the player, so it is removed before destroying the
            // rest.
            connected.remove(pos);
            // Logs are destroyed from the highest Y downward, with drops enabled and the player as
            // the breaker.
            connected.stream()
                    .sorted((left, right) -> Integer.compare(right.getY(), left.getY()))
                    .forEach(log -> level.destroyBlock(log, true, player));

            // Leaves are scheduled again after all logs are gone, around the base position, so
            // decay checks see the cleared trunk.
            if (config.fastLeafDecay) {
                scheduleNearbyLeaves(level, pos);
            }
        } finally {
            FELLING.set(false);
        }
    }

    private static void scheduleNearbyLeaves(Level level, BlockPos center) {
        // The box spans 15 blocks on each horizontal axis and from 2 below to 12 above the center,
        // which is 3,375 positions checked per call.
        for (BlockPos pos : BlockPos.betweenClosed(center.offset(-7, -2, -7), center.offset(7, 12, 7))) {
            BlockState state = level.getBlockState(pos);
            if (state.getBlock() instanceof LeavesBlock) {
                // `betweenClosed` reuses one mutable position while iterating, so a fixed copy is
                // scheduled; leaves get a tick two game ticks later.
                level.scheduleTick(pos.immutable(), state.getBlock(), 2);
            }
        }
    }
}
