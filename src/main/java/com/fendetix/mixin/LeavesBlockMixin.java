package com.fendetix.mixin;

import com.fendetix.config.ConfigManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LeavesBlock.class)
public abstract class LeavesBlockMixin {

    /**
     * A scheduled tick only recomputes the distance to the nearest log. With fastLeafDecay on, the
     * leaves' random tick runs right after it, which removes them, with their drops, when they are
     * decaying; otherwise decay waits for the slow random ticks.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void fendetix$decayNow(BlockState state, ServerLevel level, BlockPos pos, CallbackInfo ci) {
        if (ConfigManager.get().fastLeafDecay) {
            level.getBlockState(pos).randomTick(level, pos);
        }
    }
}
