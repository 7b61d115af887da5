/*
 * Creates three simple particle types, one for each ProspectingRarity, and registers them under
 * this mod's namespace when register is called; ProspectingManager chooses among them by rarity.
 */
package pribevia;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_7923;

public final class ModParticles {
    public static final class_2400 COMMON_SPARKLE = FabricParticleTypes.simple();
    public static final class_2400 UNCOMMON_SPARKLE = FabricParticleTypes.simple();
    public static final class_2400 RARE_SPARKLE = FabricParticleTypes.simple();

    private ModParticles() {
    }

    /**
     * Must run once at startup, before any of these particles is spawned.
     */
    public static void register() {
        class_2378.method_10230(class_7923.field_41180, PribeVia.id("common_sparkle"), COMMON_SPARKLE);
        class_2378.method_10230(class_7923.field_41180, PribeVia.id("uncommon_sparkle"), UNCOMMON_SPARKLE);
        class_2378.method_10230(class_7923.field_41180, PribeVia.id("rare_sparkle"), RARE_SPARKLE);
    }
}
