// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Only four types here; the real class has many.
 */
public final class EntityType {
	public static final EntityType PLAYER = BuiltInRegistries.ENTITY_TYPE.register("player", new EntityType());
	public static final EntityType CREEPER = BuiltInRegistries.ENTITY_TYPE.register("creeper", new EntityType());
	public static final EntityType ENDERMAN = BuiltInRegistries.ENTITY_TYPE.register("enderman", new EntityType());
	public static final EntityType ITEM = BuiltInRegistries.ENTITY_TYPE.register("item", new EntityType());
}
