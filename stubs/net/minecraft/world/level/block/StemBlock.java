// Stand-in for Minecraft's StemBlock: ages 0 to 7.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

/**
 * Never grows here, unlike Minecraft's stem.
 */
public class StemBlock extends Block {
	public static final Property<Integer> AGE = new Property<>("age");

	public StemBlock() {
		super(Map.of(AGE, 0));
	}
}
