/*
 * Adds a short plain-text description under each known enchantment in item tooltips, and offers
 * the same text to other code through `descriptionFor`. Enchantment holders are reduced to the
 * path part of their registry key. That path is looked up in a fixed table, so an enchantment from
 * any namespace with a matching path gets the same line. `register` must be called once for the
 * tooltip lines to appear, while `descriptionFor` works on its own.
 */
package com.fendetix.client.tooltip;

import com.fendetix.config.ConfigManager;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class EnchantmentDescriptions {
    /**
     * `Map.ofEntries` rejects duplicate keys when the class initialises, so each path may appear
     * only once here; the resulting map cannot be changed at runtime.
     */
    private static final Map<String, String> DESCRIPTIONS = Map.ofEntries(
            Map.entry("aqua_affinity", "Speeds up underwater mining."),
            Map.entry("bane_of_arthropods", "Deals extra damage to arthropods and slows them."),
            Map.entry("blast_protection", "Reduces explosion damage and knockback."),
            Map.entry("breach", "Reduces the effectiveness of the target's armor."),
            Map.entry("channeling", "Summons lightning when a thrown trident hits during a storm."),
            Map.entry("density", "Increases mace damage based on fall distance."),
            Map.entry("depth_strider", "Increases underwater movement speed."),
            Map.entry("efficiency", "Increases mining speed."),
            Map.entry("feather_falling", "Reduces fall damage."),
            Map.entry("fire_aspect", "Sets attacked targets on fire."),
            Map.entry("fire_protection", "Reduces fire damage and burn time."),
            Map.entry("flame", "Arrows set targets on fire."),
            Map.entry("fortune", "Increases certain block drops."),
            Map.entry("frost_walker", "Freezes water beneath your feet."),
            Map.entry("impaling", "Deals extra trident damage to aquatic targets."),
            Map.entry("infinity", "Allows a bow to fire without consuming normal arrows."),
            Map.entry("knockback", "Increases attack knockback."),
            Map.entry("looting", "Increases mob drops."),
            Map.entry("loyalty", "Returns a thrown trident to its owner."),
            Map.entry("luck_of_the_sea", "Improves fishing treasure chances."),
            Map.entry("lunge", "Launches you forward after a piercing attack."),
            Map.entry("lure", "Reduces the wait time while fishing."),
            Map.entry("mending", "Uses collected experience to repair the item."),
            Map.entry("multishot", "Fires three projectiles while consuming one."),
            Map.entry("piercing", "Allows crossbow arrows to pass through targets."),
            Map.entry("power", "Increases bow damage."),
            Map.entry("projectile_protection", "Reduces projectile damage."),
            Map.entry("protection", "Reduces most incoming damage."),
            Map.entry("punch", "Increases arrow knockback."),
            Map.entry("quick_charge", "Reduces crossbow loading time."),
            Map.entry("respiration", "Extends underwater breathing time."),
            Map.entry("riptide", "Launches you when throwing a trident in water or rain."),
            Map.entry("sharpness", "Increases melee damage."),
            Map.entry("silk_touch", "Makes many blocks drop themselves."),
            Map.entry("smite", "Deals extra damage to undead mobs."),
            Map.entry("soul_speed", "Increases speed on soul sand and soul soil."),
            Map.entry("sweeping_edge", "Increases sweeping attack damage."),
            Map.entry("swift_sneak", "Increases movement speed while sneaking."),
            Map.entry("thorns", "May damage attackers when you are hit."),
            Map.entry("unbreaking", "Reduces the chance of losing durability."),
            Map.entry("vanishing_curse", "Makes the item disappear when its owner dies."),
            Map.entry("binding_curse", "Prevents equipped armor from being removed."),
            Map.entry("wind_burst", "Launches the attacker upward after a mace smash."));

    private EnchantmentDescriptions() {
    }

    public static void register() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            // The setting is read each time a tooltip is built, so toggling it takes effect on the
            // next hover without registering again.
            if (!ConfigManager.get().enchantmentDescriptions) {
                return;
            }

            // The insertion-ordered set drops repeats, so an id present in both components gets
            // one line. Applied enchantments come first, then stored ones, each in the component's
            // own iteration order.
            Set<String> ids = new LinkedHashSet<>();
            collectIds(stack.get(DataComponents.ENCHANTMENTS), ids);
            collectIds(stack.get(DataComponents.STORED_ENCHANTMENTS), ids);

            for (String id : ids) {
                String description = DESCRIPTIONS.get(id);
                if (description != null) {
                    // Ids with no table entry are skipped silently; each known one adds a
                    // dark-gray line indented by two spaces after the existing tooltip lines.
                    lines.add(Component.literal("  " + description).withStyle(ChatFormatting.DARK_GRAY));
                }
            }
        });
    }

    /**
     * Returns empty when the holder has no registry key or when the key's path has no table entry,
     * because `Optional.map` turns a null lookup into empty.
     */
    public static Optional<String> descriptionFor(Holder<Enchantment> enchantment) {
        return enchantment.unwrapKey()
                .map(key -> key.identifier().getPath())
                .map(DESCRIPTIONS::get);
    }

    /**
     * A stack without the component yields null here and contributes nothing; holders lacking a
     * registry key are skipped rather than failing.
     */
    private static void collectIds(ItemEnchantments enchantments, Set<String> ids) {
        if (enchantments == null) {
            return;
        }

        for (Holder<Enchantment> enchantment : enchantments.keySet()) {
            enchantment.unwrapKey()
                    .map(key -> key.identifier().getPath())
                    .ifPresent(ids::add);
        }
    }
}
