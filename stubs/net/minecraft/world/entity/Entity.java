// Stand-in for Minecraft's Entity: a type, a level and a block position.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class Entity {
	protected final Level level;
	private final EntityType type;
	private BlockPos position = new BlockPos(0, 0, 0);

	protected Entity(EntityType type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType getType() {
		return type;
	}

	public BlockPos blockPosition() {
		return position;
	}

	public void setPos(BlockPos position) {
		this.position = position;
	}
}
