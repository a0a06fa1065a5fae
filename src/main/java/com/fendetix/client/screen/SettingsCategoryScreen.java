/*
 * Settings page for one category, listing boolean ModConfig options as ON/OFF buttons. init()
 * builds a list of Toggle records, each pairing a label and tooltip with a getter and setter on
 * the config object. It then lays them out: UI toggles in one centred column, and gameplay toggles
 * in two columns grouped under three drawn headings. Pressing a button flips the value, saves, and
 * replaces this screen with a fresh instance so the labels are rebuilt. Back saves again and
 * returns to the parent.
 */
package com.fendetix.client.screen;

import com.fendetix.config.ConfigManager;
import com.fendetix.config.ModConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class SettingsCategoryScreen extends Screen {
	/**
	 * The category selects both the set of toggles and the layout.
	 */
	public enum Category { UI, GAMEPLAY }

	private static final String[] GAMEPLAY_HEADINGS = {"World Interaction", "Griefing", "Miscellaneous"};
	/**
	 * These three arrays run in parallel per group. Group g starts at toggle index
	 * GAMEPLAY_GROUP_STARTS[g], draws its heading at GAMEPLAY_HEADING_Y[g] and places its first
	 * button row at GAMEPLAY_BUTTON_Y[g], 10 px lower. The toggle order in init() must match these
	 * starts.
	 */
	private static final int[] GAMEPLAY_GROUP_STARTS = {0, 3, 6};
	private static final int[] GAMEPLAY_HEADING_Y = {44, 100, 156};
	private static final int[] GAMEPLAY_BUTTON_Y = {54, 110, 166};

	/**
	 * getter and setter close over the config object fetched in init(), so each button reads and
	 * writes that instance.
	 */
	private record Toggle(String name, String description, BooleanSupplier getter, Consumer<Boolean> setter) {}

	private final Screen parent;
	private final Category category;

	public SettingsCategoryScreen(final Screen parent, final Category category) {
		super(Component.literal(category == Category.UI ? "UI Settings" : "Game Mechanics Settings"));
		this.parent = parent;
		this.category = category;
	}

	@Override
	protected void init() {
		ModConfig c = ConfigManager.get();
		List<Toggle> toggles = new ArrayList<>();
		if (this.category == Category.UI) {
			toggles.add(new Toggle("Clock HUD", "Shows the current Minecraft time and day without requiring a clock.", () -> c.clockHud, value -> c.clockHud = value));
			toggles.add(new Toggle("Crop Growth", "Shows crop growth while you look at it. Mature melon and pumpkin stems are hidden.", () -> c.cropGrowth, value -> c.cropGrowth = value));
			toggles.add(new Toggle("Coordinates HUD", "Shows a discreet XYZ coordinate display on the screen.", () -> c.coordinatesHud, value -> c.coordinatesHud = value));
			toggles.add(new Toggle("Block Identifier", "Shows the targeted block or entity at the top. Blocks include a rendered 3D icon.", () -> c.blockIdentificationOverlay, value -> c.blockIdentificationOverlay = value));
		} else {
			toggles.add(new Toggle("Tree Felling", "Break the lowest log with an axe to fell the entire tree.", () -> c.treeFelling, value -> c.treeFelling = value));
			toggles.add(new Toggle("Fast Leaf Decay", "Makes unsupported leaves disappear much faster after a tree is cut down.", () -> c.fastLeafDecay, value -> c.fastLeafDecay = value));
			toggles.add(new Toggle("Right-Click Harvest", "Right-click a mature crop to harvest and immediately replant it.", () -> c.rightClickHarvest, value -> c.rightClickHarvest = value));
			toggles.add(new Toggle("No Creeper Explosions", "Creepers still damage entities, but their explosions do not destroy blocks.", () -> c.noCreeperExplosions, value -> c.noCreeperExplosions = value));
			toggles.add(new Toggle("No Enderman Griefing", "Prevents Endermen from picking up, carrying, or placing blocks.", () -> c.noEndermanGriefing, value -> c.noEndermanGriefing = value));
			toggles.add(new Toggle("No Farmland Trampling", "Prevents farmland from turning into dirt when entities jump or fall on it.", () -> c.noFarmlandTrampling, value -> c.noFarmlandTrampling = value));
			// Unlike the other toggles, Keep Inventory and Grave are written through ConfigManager
			// setters rather than by setting the field directly; their descriptions say that
			// enabling either one disables the other.
			toggles.add(new Toggle("Keep Inventory", "Keep your inventory after death. Enabling this automatically disables Grave.", () -> c.keepInventory, ConfigManager::setKeepInventory));
			toggles.add(new Toggle("Grave", "Stores your inventory in a grave at your death location. Enabling this disables Keep Inventory.", () -> c.grave, ConfigManager::setGrave));
			toggles.add(new Toggle("Enchantment Descriptions", "Adds a short English explanation to enchanted books, items, and enchanting table choices.", () -> c.enchantmentDescriptions, value -> c.enchantmentDescriptions = value));
			toggles.add(new Toggle("Anvil Repair", "Raises the anvil's Too Expensive limit from 40 levels to 1,000.", () -> c.anvilRepair, value -> c.anvilRepair = value));
		}

		int columns = this.category == Category.UI ? 1 : 2;
		int gutter = this.category == Category.UI ? 6 : 24;
		// UI uses one 220-px column. Gameplay uses two columns sized to half of (width - 22 margin
		// - 24 gutter), capped at 190; a 320-wide screen gives (320-46)/2 = 137. startX centres
		// the block; with two columns it is the middle minus one button width and half the gutter.
		int buttonWidth = columns == 1 ? 220 : Math.min(190, (this.width - 22 - gutter) / 2);
		int startX = this.width / 2 - (columns == 1 ? buttonWidth / 2 : buttonWidth + gutter / 2);
		for (int i = 0; i < toggles.size(); i++) {
			Toggle toggle = toggles.get(i);
			int row;
			int column;
			if (this.category == Category.UI) {
				row = 54 + i * 24;
				column = 0;
			} else {
				// The group is chosen by comparing i with the group starts. For example, i = 7
				// (Grave) falls in group 2 at groupIndex 1, so it goes in column 1 at row 166,
				// beside Keep Inventory. Enchantment Descriptions, at groupIndex 2, wraps to row
				// 188.
				int group = i < GAMEPLAY_GROUP_STARTS[1] ? 0 : i < GAMEPLAY_GROUP_STARTS[2] ? 1 : 2;
				int groupIndex = i - GAMEPLAY_GROUP_STARTS[group];
				column = groupIndex % columns;
				row = GAMEPLAY_BUTTON_Y[group] + (groupIndex / columns) * 22;
			}
			Button button = Button.builder(toggleLabel(toggle), pressed -> {
				// A label is fixed when its button is built, so after the value is flipped and
				// saved, reopen() rebuilds the screen to show the new state.
				toggle.setter.accept(!toggle.getter.getAsBoolean());
				ConfigManager.save();
				this.reopen();
			}).bounds(startX + column * (buttonWidth + gutter), row, buttonWidth, 20).build();
			button.setTooltip(Tooltip.create(Component.literal(toggle.description)));
			// The description tooltip appears after 250 ms of hovering.
			button.setTooltipDelay(Duration.ofMillis(250));
			this.addRenderableWidget(button);
		}
		this.addRenderableWidget(Button.builder(Component.literal("Back"), button -> this.onClose())
				.bounds(this.width / 2 - 50, this.height - 28, 100, 20).build());
	}

	private Component toggleLabel(final Toggle toggle) {
		return Component.literal(toggle.name + ": " + (toggle.getter.getAsBoolean() ? "ON" : "OFF"));
	}

	private void reopen() {
		// The new screen keeps the original parent rather than this instance, so Back still leads
		// to the screen that opened the category.
		this.minecraft.gui.setScreen(new SettingsCategoryScreen(this.parent, this.category));
	}

	@Override
	public void onClose() {
		// Saving here too means settings are written whenever the page is left, not only when a
		// toggle is pressed.
		ConfigManager.save();
		this.minecraft.gui.setScreen(this.parent);
	}

	@Override
	public void extractRenderState(final GuiGraphicsExtractor graphics, final int mouseX,
			final int mouseY, final float delta) {
		super.extractRenderState(graphics, mouseX, mouseY, delta);
		graphics.text(this.font, this.title, (this.width - this.font.width(this.title)) / 2, 18, 0xFFFFFFFF, true);
		String subtitle = this.category == Category.UI ? "HUD features are enabled by default." : "Gameplay features are disabled by default.";
		graphics.text(this.font, subtitle, (this.width - this.font.width(subtitle)) / 2, 34, 0xFFAAAAAA, false);
		if (this.category == Category.GAMEPLAY) {
			for (int i = 0; i < GAMEPLAY_HEADINGS.length; i++) {
				this.drawSectionHeading(graphics, GAMEPLAY_HEADINGS[i], GAMEPLAY_HEADING_Y[i]);
			}
			String or = "or";
			// "or" is centred in the 24-px gutter between Keep Inventory and Grave, on the first
			// row of the last group, and vertically centred within the 20-px button height.
			graphics.text(this.font, or, (this.width - this.font.width(or)) / 2, GAMEPLAY_BUTTON_Y[2] + (20 - this.font.lineHeight) / 2, 0xFFB8B8B8, true);
		}
	}

	private void drawSectionHeading(final GuiGraphicsExtractor graphics, final String heading, final int y) {
		int width = this.font.width(heading);
		int x = (this.width - width) / 2;
		int center = y + this.font.lineHeight / 2;
		// Two 42-px, 1-px-tall rules flank the heading at its vertical middle, each 6 px away from
		// the text.
		graphics.fill(x - 48, center, x - 6, center + 1, 0xFF777777);
		graphics.fill(x + width + 6, center, x + width + 48, center + 1, 0xFF777777);
		graphics.text(this.font, heading, x, y, 0xFFFFD36A, true);
	}
}
