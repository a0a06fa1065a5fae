/*
 * Client entry point. It adds the HUD renderer to the HUD layer order, registers enchantment
 * tooltip descriptions, and adds a client-side /fendetix command that opens the main settings
 * screen.
 */
package com.fendetix.client;

import com.fendetix.FendeTix;
import com.fendetix.client.hud.EssentialsHud;
import com.fendetix.client.screen.MainSettingsScreen;
import com.fendetix.client.tooltip.EnchantmentDescriptions;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.Minecraft;

public final class FendeTixClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Attaching before VanillaHudElements.CHAT places the HUD earlier in the layer order, so
		// chat draws on top of it.
		HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT,
				FendeTix.id("essentials_hud"), EssentialsHud::render);
		EnchantmentDescriptions.register();

		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
				dispatcher.register(ClientCommands.literal("fendetix")
						.executes(context -> {
							Minecraft client = Minecraft.getInstance();
							// The screen change is queued with execute() to run on the client
							// thread. The null parent makes the menu's Done button close the
							// screen entirely. Returning 1 reports success to the command
							// dispatcher.
							client.execute(() -> client.gui.setScreen(new MainSettingsScreen(null)));
							return 1;
						})));
	}
}
