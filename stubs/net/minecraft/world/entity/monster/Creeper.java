// Stand-in for Minecraft's Creeper.
package net.minecraft.world.entity.monster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Creeper extends LivingEntity {
	public Creeper(Level level) {
		super(EntityType.CREEPER, level);
	}

	/**
	 * Real one doubles the radius when powered.
	 */
	public void explodeCreeper() {
		level.entities.remove(this);
		((ServerLevel) level).explode(this, blockPosition(), 3);
	}
}
