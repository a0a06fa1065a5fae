// Stand-in for Minecraft's client main: starts the game with its mods as Fabric Loader does, then plays a short scene.
package net.minecraft.client.main;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public final class Main {
	public static void main(String[] args) {
		Minecraft client = start();
		client.level.clockTime = 30000;
		client.player.setPos(new BlockPos(12, 64, -5));
		GuiGraphicsExtractor hud = new GuiGraphicsExtractor();
		client.gui.render(hud, new DeltaTracker() {});
		System.out.println("HUD: " + String.join("\n  ", hud.drawn));
		client.sendCommand("fendetix");
		GuiGraphicsExtractor screen = new GuiGraphicsExtractor();
		client.gui.screen.extractRenderState(screen, 0, 0, 0);
		System.out.println("Screen: " + String.join("\n  ", screen.drawn));
	}

	/** Calls the main entrypoints, makes the client with a level and a player, calls the client entrypoints, registers client commands. */
	public static Minecraft start() {
		FabricLoader loader = FabricLoader.getInstance();
		loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		Minecraft client = new Minecraft();
		client.level = new ClientLevel();
		client.player = new Player(client.level);
		loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		ClientCommandRegistrationCallback.EVENT.invoker().register(client.commands, client.level.registryAccess());
		return client;
	}
}
