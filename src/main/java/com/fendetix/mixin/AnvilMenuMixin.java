package com.fendetix.mixin;

import com.fendetix.config.ConfigManager;

import net.minecraft.world.inventory.AnvilMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(AnvilMenu.class)
public abstract class AnvilMenuMixin {

    /**
     * Raise the anvil "too expensive" threshold (the constant 40 in createResult and mayPickup).
     * require = 0 so loading goes on even if the constant is not found
     * in one of these methods.
     */
    @ModifyConstant(
            method   = {"createResult", "mayPickup"},
            constant = @Constant(intValue = 40),
            require  = 0
    )
    private int fendetix$raiseAnvilLimit(int vanillaLimit) {
        // Config is read on every call, so a changed setting applies to the next anvil check; with
        // anvilRepair off, vanilla's limit passes through unchanged.
        return ConfigManager.get().anvilRepair
                ? ConfigManager.get().anvilMaxCost
                : vanillaLimit;
    }
}
