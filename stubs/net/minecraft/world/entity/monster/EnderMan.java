// Stand-in for Minecraft's EnderMan: its goals take the block it stands on and put it back down.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class EnderMan extends LivingEntity {
	private final EndermanTakeBlockGoal takeBlock = new EndermanTakeBlockGoal();
	private final EndermanLeaveBlockGoal leaveBlock = new EndermanLeaveBlockGoal();
	private BlockState carried;

	public EnderMan(Level level) {
		super(EntityType.ENDERMAN, level);
	}

	public BlockState getCarriedBlock() {
		return carried;
	}

	public void aiStep() {
		if (takeBlock.canUse()) takeBlock.tick();
		else if (leaveBlock.canUse()) leaveBlock.tick();
	}

	/**
	 * The real goal picks a random nearby holdable block when mobGriefing allows; this one takes
	 * any block below.
	 */
	class EndermanTakeBlockGoal {
		public boolean canUse() {
			return carried == null && !level.getBlockState(blockPosition().below()).isAir();
		}

		public void tick() {
			carried = level.getBlockState(blockPosition().below());
			level.removeBlock(blockPosition().below(), false);
		}
	}

	class EndermanLeaveBlockGoal {
		public boolean canUse() {
			return carried != null && level.getBlockState(blockPosition().below()).isAir();
		}

		public void tick() {
			level.setBlock(blockPosition().below(), carried, 3);
			carried = null;
		}
	}
}
