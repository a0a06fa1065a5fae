package com.fendetix.mixin;

import com.fendetix.config.ConfigManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = {
        "net.minecraft.world.entity.monster.EnderMan$EndermanTakeBlockGoal",
        "net.minecraft.world.entity.monster.EnderMan$EndermanLeaveBlockGoal"
})
public abstract class EnderManGoalMixin {

    /**
     * With noEndermanGriefing on, neither block goal can start, so Endermen never pick up, carry
     * off or place a block.
     */
    @Inject(method = "canUse", at = @At("HEAD"), cancellable = true)
    private void fendetix$stopGriefing(CallbackInfoReturnable<Boolean> cir) {
        if (ConfigManager.get().noEndermanGriefing) {
            cir.setReturnValue(false);
        }
    }
}
