/*
 * Draws the mod's HUD each frame. A clock and coordinate readout stack downward at the top left. A
 * panel centred at the top names the targeted block or entity. A crop-growth percentage appears
 * just below the screen's centre. Each element is gated by its ModConfig flag, which is read fresh
 * on every call, so a toggle takes effect on the next frame. Registry paths are turned into
 * title-cased names by readable().
 */
package com.fendetix.client.hud;

import com.fendetix.config.ConfigManager;
import com.fendetix.config.ModConfig;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public final class EssentialsHud {
	private EssentialsHud() {}

	public static void render(GuiGraphicsExtractor graphics, DeltaTracker delta) {
		Minecraft client = Minecraft.getInstance();
		// Nothing is drawn outside a world, since both player and level are dereferenced below.
		if (client.player == null || client.level == null) return;
		ModConfig c = ConfigManager.get();

		// y is the next free row at the left edge; each line drawn there advances it by 12.
		int y = 6;
		if (c.clockHud) {
			long overworld = client.level.getOverworldClockTime();
			long day = overworld / 24000L + 1L;
			long ticks = overworld % 24000L;
			// Day count is 1-based over 24000-tick days, and tick 0 of a day maps to 06:00. For
			// example, tick 6500 gives hour 6+6 = 12 and minute 500*60/1000 = 30, which is 12:30.
			// Tick 18000 gives (18+6)%24 = 0, midnight.
			int hour = (int) ((ticks / 1000L + 6L) % 24L);
			int minute = (int) ((ticks % 1000L) * 60L / 1000L);
			drawPanelText(graphics, "Day %d  %02d:%02d".formatted(day, hour, minute), 6, y);
			y += 12;
		}
		if (c.coordinatesHud) {
			BlockPos pos = client.player.blockPosition();
			drawPanelText(graphics, "XYZ  " + pos.getX() + " / " + pos.getY() + " / " + pos.getZ(), 6, y);
		}

		String target = null;
		ItemStack item = ItemStack.EMPTY;
		String crop = null;
		if (client.hitResult instanceof BlockHitResult hit) {
			BlockPos pos = hit.getBlockPos();
			BlockState state = client.level.getBlockState(pos);
			// Air is skipped, so a block hit on empty space produces no name panel.
			if (c.blockIdentificationOverlay && !state.isAir()) {
				target = "Block: " + readable(BuiltInRegistries.BLOCK.getKey(state.getBlock()).getPath());
				// The block's item form becomes the panel icon; if that stack is empty,
				// drawTargetPanel leaves the icon out.
				item = state.getBlock().asItem().getDefaultInstance();
			}
			if (c.cropGrowth && state.getBlock() instanceof CropBlock crops) {
				int age = crops.getAge(state);
				// Progress is age over max age, rounded. For example, age 5 of 7 gives round(71.4)
				// = 71%.
				int progress = Math.round(age * 100.0F / crops.getMaxAge());
				crop = readable(BuiltInRegistries.BLOCK.getKey(state.getBlock()).getPath()) + " - " + progress + "%";
			} else if (c.cropGrowth && state.getBlock() instanceof StemBlock) {
				int age = state.getValue(StemBlock.AGE);
				// Stems are hidden once they reach age 7. Their path is renamed from "x_stem" to
				// "x_seeds", so a pumpkin_stem at age 3 shows "Pumpkin Seeds - 43%" (300/7 =
				// 42.86, rounded).
				if (age < 7) {
					int progress = Math.round(age * 100.0F / 7.0F);
					String id = BuiltInRegistries.BLOCK.getKey(state.getBlock()).getPath();
					String plant = id.endsWith("_stem") ? id.substring(0, id.length() - "_stem".length()) + "_seeds" : id;
					crop = readable(plant) + " - " + progress + "%";
				}
			}
		} else if (c.blockIdentificationOverlay && client.hitResult instanceof EntityHitResult hit) {
			Entity entity = hit.getEntity();
			target = "Entity: " + readable(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).getPath());
		}
		if (target != null) drawTargetPanel(graphics, target, item);
		// The crop text sits 18 scaled pixels below the vertical middle, under the crosshair.
		if (crop != null) drawCentered(graphics, crop, client.getWindow().getGuiScaledHeight() / 2 + 18);
	}

	private static void drawTargetPanel(GuiGraphicsExtractor graphics, String text, ItemStack item) {
		Minecraft client = Minecraft.getInstance();
		boolean hasItem = !item.isEmpty();
		int height = 24;
		// Width is the text plus 6 px padding on each side, plus 20 px when a 16-px item icon
		// drawn at x+4 precedes the text.
		int width = client.font.width(text) + 12 + (hasItem ? 20 : 0);
		int x = (client.getWindow().getGuiScaledWidth() - width) / 2;
		int y = 6;
		graphics.fill(x, y, x + width, y + height, 0xCC101010);
		graphics.outline(x, y, width, height, 0xFFD0D0D0);
		int textX = x + 6;
		if (hasItem) {
			graphics.item(item, x + 4, y + 4);
			textX += 20;
		}
		// The text is vertically centred within the 24-px panel.
		graphics.text(client.font, text, textX, y + (height - client.font.lineHeight) / 2, 0xFFFFFFFF, true);
	}

	private static void drawPanelText(GuiGraphicsExtractor graphics, String text, int x, int y) {
		Minecraft client = Minecraft.getInstance();
		// The translucent backing extends 2 px beyond the text on the left, right and top, and 1
		// px below the line.
		graphics.fill(x - 2, y - 2, x + client.font.width(text) + 2, y + client.font.lineHeight + 1, 0x88000000);
		graphics.text(client.font, text, x, y, 0xFFE6E6E6, true);
	}

	private static void drawCentered(GuiGraphicsExtractor graphics, String text, int y) {
		Minecraft client = Minecraft.getInstance();
		int width = client.font.width(text);
		drawPanelText(graphics, text, (client.getWindow().getGuiScaledWidth() - width) / 2, y);
	}

	private static String readable(String path) {
		// Splits on underscores and capitalises the first letter of each piece, so "oak_log"
		// becomes "Oak Log".
		String[] parts = path.split("_");
		StringBuilder out = new StringBuilder();
		for (String part : parts) {
			if (!out.isEmpty()) out.append(' ');
			out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
		}
		return out.toString();
	}
}
