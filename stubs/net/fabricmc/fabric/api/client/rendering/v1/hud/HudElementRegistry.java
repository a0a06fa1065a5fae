// Stand-in for Fabric API's HudElementRegistry: the HUD's layers in drawing order.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
	// The stand-in game has no chat messages to draw in its chat layer.
	public static final List<Map.Entry<Identifier, HudElement>> LAYERS = new ArrayList<>(List.of(Map.entry(VanillaHudElements.CHAT, (graphics, delta) -> {})));

	public static void attachElementBefore(Identifier beforeThis, Identifier id, HudElement element) {
		int index = 0;
		while (!LAYERS.get(index).getKey().equals(beforeThis)) index++;
		LAYERS.add(index, Map.entry(id, element));
	}
}
