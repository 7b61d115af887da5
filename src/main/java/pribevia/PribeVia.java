/*
 * Mod entry point: onInitialize sets up the items, the particles, the block-break listener and the
 * per-tick helmet lights, and id builds identifiers in the mod's namespace for all of them.
 */
package pribevia;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PribeVia implements ModInitializer {
    public static final String MOD_ID = "pribevia";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModItems.register();
        ModParticles.register();
        ProspectingManager.register();
        MiningHelmetLightManager.register();
        LOGGER.info("Beagle's Prospects is ready to uncover riches.");
    }

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
