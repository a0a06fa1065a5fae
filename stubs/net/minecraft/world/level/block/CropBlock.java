// Stand-in for Minecraft's CropBlock: ages 0 to 7.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Crops never grow on random ticks in this stub, unlike Minecraft's.
 */
public class CropBlock extends Block {
	public static final Property<Integer> AGE = new Property<>("age");

	public CropBlock() {
		super(Map.of(AGE, 0));
	}

	public int getMaxAge() {
		return 7;
	}

	public int getAge(BlockState state) {
		return state.getValue(AGE);
	}

	public boolean isMaxAge(BlockState state) {
		return getAge(state) >= getMaxAge();
	}

	public BlockState getStateForAge(int age) {
		return defaultBlockState().setValue(AGE, age);
	}
}
