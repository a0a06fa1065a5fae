// Stand-in for Minecraft's DeltaTracker: the frame's timing, which nothing here reads.
package net.minecraft.client;

public interface DeltaTracker {
}
