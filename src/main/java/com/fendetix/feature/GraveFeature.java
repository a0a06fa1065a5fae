/*
 * Moves a player's whole inventory into up to two barrels placed near where they stand, then tells
 * them where. Slots are copied and emptied first, so items are never held by both the player and a
 * barrel. Spots are tried in a fixed order and only replaceable blocks are used. Stacks fill the
 * barrels in slot order, and whatever is left over is dropped at the player.
 */
package com.fendetix.feature;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;

public final class GraveFeature {
    private GraveFeature() {
    }

    public static void storeInventory(ServerPlayer player, ServerLevel level) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
            ItemStack stack = player.getInventory().getItem(slot);
            if (!stack.isEmpty()) {
                stacks.add(stack.copy());
                player.getInventory().setItem(slot, ItemStack.EMPTY);
            }
        }

        // An empty inventory places no barrel and sends no message.
        if (stacks.isEmpty()) {
            return;
        }

        // Place up to two barrels at the first replaceable spots around the player.
        List<BarrelBlockEntity> barrels = new ArrayList<>();
        BlockPos origin = player.blockPosition();
        // Candidates run from the player's own block upward and outward; the first two replaceable
        // ones win, and later spots are not checked once two barrels exist.
        BlockPos[] candidates = {origin, origin.above(), origin.east(), origin.west(), origin.north(), origin.south(), origin.above(2), origin.east().above(), origin.west().above()};
        for (BlockPos pos : candidates) {
            if (barrels.size() >= 2) {
                break;
            }

            if (level.getBlockState(pos).canBeReplaced()) {
                level.setBlock(pos, Blocks.BARREL.defaultBlockState(), 3);
                if (level.getBlockEntity(pos) instanceof BarrelBlockEntity barrel) {
                    barrels.add(barrel);
                }
            }
        }

        int index = 0;
        for (Container barrel : barrels) {
            // `index` carries on across barrels, so the second barrel continues where the first
            // stopped. For example, 30 stacks with one 27-slot barrel leave 3 for the drop loop
            // below.
            for (int slot = 0; slot < barrel.getContainerSize() && index < stacks.size(); slot++) {
                barrel.setItem(slot, stacks.get(index++));
            }
            barrel.setChanged();
        }

        // Whatever did not fit is dropped at the player.
        for (; index < stacks.size(); index++) {
            player.drop(stacks.get(index), false);
        }

        player.sendSystemMessage(Component.literal("Your inventory was placed in a grave at " + origin.toShortString() + "."));
    }
}
