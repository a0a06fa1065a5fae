// Stand-in for Minecraft's EntityHitResult: the crosshair is on an entity.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public record EntityHitResult(Entity getEntity) {
}
