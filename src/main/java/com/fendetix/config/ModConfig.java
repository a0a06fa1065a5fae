/*
 * Holds the mod's feature switches and limits as public fields that Gson reads and writes
 * directly.
 */
package com.fendetix.config;

public final class ModConfig {
    public boolean clockHud = true;
    public boolean cropGrowth = true;
    public boolean coordinatesHud = true;
    public boolean blockIdentificationOverlay = true;
    public boolean treeFelling = false;

    public boolean noCreeperExplosions = false;
    public boolean keepInventory = false;
    public boolean enchantmentDescriptions = false;
    public boolean fastLeafDecay = false;
    public boolean rightClickHarvest = false;
    public boolean noEndermanGriefing = false;
    public boolean noFarmlandTrampling = false;
    public boolean anvilRepair = false;
    public int anvilMaxCost = 1000;
    public boolean grave = false;

    public void normalize() {
        // Clamps the cost into 40..1,000,000, so 5 becomes 40 and 2,000,000 becomes 1,000,000. If
        // both are on, keepInventory wins and grave is turned off.
        anvilMaxCost = Math.max(40, Math.min(1_000_000, anvilMaxCost));
        if (keepInventory && grave) {
            grave = false;
        }
    }
}
