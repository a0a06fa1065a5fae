// Stand-in for Minecraft's Player: its inventory, its drops and death, and its use of a block.
package net.minecraft.world.entity.player;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.BlockHitResult;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);

	public Player(Level level) {
		super(EntityType.PLAYER, level);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getMainHandItem() {
		return inventory.getItem(0);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getMainHandItem();
	}

	public void drop(ItemStack stack, boolean throwRandomly) {
		level.addFreshEntity(new ItemEntity(level, blockPosition(), stack));
	}

	public void die() {
		dropEquipment((ServerLevel) level);
	}

	protected void dropEquipment(ServerLevel level) {
		if (!level.getGameRules().getBoolean(GameRules.KEEP_INVENTORY)) inventory.dropAll();
	}

	/** UseBlockCallback decides first; no stand-in block has a use of its own, so a PASS stays a PASS. */
	public InteractionResult useItemOn(Level level, InteractionHand hand, BlockHitResult hitResult) {
		return UseBlockCallback.EVENT.invoker().interact(this, level, hand, hitResult);
	}
}
