/*
 * Replaces a server player's normal equipment drop with a grave when the grave option is on,
 * handing the inventory to GraveFeature.storeInventory.
 */
package com.fendetix.mixin;

import com.fendetix.config.ConfigManager;
import com.fendetix.feature.GraveFeature;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerGraveMixin {

    @Inject(method = "dropEquipment", at = @At("HEAD"), cancellable = true)
    private void fendetix$createGrave(ServerLevel level, CallbackInfo ci) {
        if (!ConfigManager.get().grave) return;
        // Other Player types keep the vanilla drop.
        if (!((Object) this instanceof ServerPlayer player)) return;

        GraveFeature.storeInventory(player, level);
        // Cancelling after storing keeps vanilla from dropping the same items again.
        ci.cancel();
    }
}
