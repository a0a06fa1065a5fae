/*
 * Lets falls on farmland run as usual, but sends FarmBlock.fallOn's call to turnToDirt through a
 * check of the noFarmlandTrampling setting first.
 */
package com.fendetix.mixin;

import com.fendetix.config.ConfigManager;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(FarmBlock.class)
public abstract class FarmBlockMixin {

    /**
     * Skips only the turn to dirt while noFarmlandTrampling is on; the rest of the fall goes on.
     */
    @Redirect(
            method = "fallOn",
            at     = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/FarmBlock;turnToDirt(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;)V")
    )
    private void fendetix$keepFarmland(Entity entity, BlockState state, Level level, BlockPos pos) {
        // The setting is read on every fall, so a change applies to the next one. With the setting
        // off, the static turnToDirt runs with the same four arguments, so the vanilla behaviour
        // is kept.
        if (!ConfigManager.get().noFarmlandTrampling) {
            FarmBlock.turnToDirt(entity, state, level, pos);
        }
    }
}
