package com.fendetix.mixin;

import com.fendetix.config.ConfigManager;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.ServerExplosion;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ServerExplosion.class)
public abstract class ServerExplosionMixin {

    /**
     * Creeper explosions still hurt entities, but leave the blocks alone while noCreeperExplosions
     * is on. Any other explosion destroys blocks as usual.
     */
    @Redirect(
            method = "explode",
            at     = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/ServerExplosion;interactWithBlocks(Ljava/util/List;)V")
    )
    private void fendetix$keepBlocksFromCreepers(ServerExplosion explosion, List<BlockPos> blocks) {
        if (ConfigManager.get().noCreeperExplosions && explosion.getDirectSourceEntity() instanceof Creeper) return;
        ((ServerExplosionInvoker) explosion).fendetix$interactWithBlocks(blocks);
    }
}
