// Stand-in for Minecraft's client: its player, level, crosshair target, font, window, GUI and client commands.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
	private static Minecraft instance;
	public final Gui gui = new Gui(this);
	public final Font font = new Font();
	public final CommandDispatcher<FabricClientCommandSource> commands = new CommandDispatcher<>();
	private final Window window = new Window(320, 240);
	public ClientLevel level;
	public Player player;
	/** A BlockHitResult or an EntityHitResult, or null on air. */
	public Object hitResult;

	public Minecraft() {
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public Window getWindow() {
		return window;
	}

	/** The stand-in runs everything on the client thread, so the task runs at once. */
	public void execute(Runnable task) {
		task.run();
	}

	/** A chat line that starts with "/": the client command dispatcher runs the rest. */
	public void sendCommand(String command) {
		commands.execute(command, new FabricClientCommandSource() {});
	}
}
