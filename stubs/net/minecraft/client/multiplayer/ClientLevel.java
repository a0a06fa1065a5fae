// Stand-in for Minecraft's ClientLevel: the level the client draws, with the overworld's clock.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public long clockTime;

	public long getOverworldClockTime() {
		return clockTime;
	}
}
