/*
 * Exposes ServerExplosion's interactWithBlocks through a generated invoker, so other code can run
 * its block handling on a given list of positions.
 */
package com.fendetix.mixin;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ServerExplosion;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(ServerExplosion.class)
public interface ServerExplosionInvoker {
    @Invoker("interactWithBlocks")
    void fendetix$interactWithBlocks(List<BlockPos> destroyedBlocks);
}
