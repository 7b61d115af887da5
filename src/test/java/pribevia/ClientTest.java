/*
 * Runs the mod's initializers once through the loader stub, then checks two client-side
 * behaviours: sparkle particles built by the registered factory for each rarity, and the mining
 * helmet's extra render submission. The particle test gets each factory from
 * ParticleFactoryRegistry, which reads the particle JSON, and checks each particle's scale,
 * lifetime window, starting velocity and movement. The render helper drives class_970 with the
 * ADULT and BABY models over a recording queue and returns every model submitted, in order.
 */
package pribevia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.loader.Loader;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import pribevia.client.particle.ProspectingSparkleParticle;

class ClientTest {
    static final class_572<class_10034> ADULT = new class_572<>("adult head");
    static final class_572<class_10034> BABY = new class_572<>("baby head");

    @BeforeAll
    static void start() throws Exception {
        // Loader.start is guarded by a flag, so starting from both test classes runs the
        // initializers only once per JVM.
        Loader.start();
    }

    @Test
    void sparklesFollowTheirRarity() {
        class_638 world = new class_638(class_1937.field_25179, 2);
        class_2400[] types = {ModParticles.COMMON_SPARKLE, ModParticles.UNCOMMON_SPARKLE, ModParticles.RARE_SPARKLE};
        float[] scales = {0.38F, 0.46F, 0.58F};
        for (int r = 0; r < 3; r++) {
            for (int i = 0; i < 40; i++) {
                class_703 particle = ParticleFactoryRegistry.getInstance().getFactory(types[r]).method_3090(types[r], world, 1, 2, 3, 0.1, 0.2, 0.3, null);
                ProspectingSparkleParticle sparkle = assertInstanceOf(ProspectingSparkleParticle.class, particle);
                assertEquals(scales[r], sparkle.scale);
                // The lifetime window moves up by two per rarity: 10 to 13 for r = 0, 12 to 15 for
                // r = 1, and 14 to 17 for r = 2.
                assertTrue(sparkle.field_3847 >= 10 + 2 * r && sparkle.field_3847 <= 13 + 2 * r);
                // X and z velocity come through as passed, y gains 0.01, and the last two fields
                // are expected to be 0 and false for every rarity.
                assertEquals(List.of(0.1, 0.2 + 0.01, 0.3, 0.0F, false), List.of(sparkle.field_3852, sparkle.field_3869, sparkle.field_3850, sparkle.field_3844, sparkle.field_3862));
                sparkle.method_3069(1, -1, 2);
                // From the spawn point (1, 2, 3), a move of (1, -1, 2) must land on (2, 1, 5)
                // within 1e-9.
                assertArrayEquals(new double[] {2, 1, 5}, new double[] {sparkle.x, sparkle.y, sparkle.z}, 1e-9);
            }
        }
    }

    static List<class_11785.Model> render(class_1799 stack, class_1304 slot, boolean baby) {
        class_10034 state = new class_10034();
        state.field_53457 = baby;
        // An arbitrary outline colour that the helmet's second submission must carry through
        // unchanged.
        state.field_61821 = 0x123456;
        class_11659 queue = new class_11659();
        new class_970<>(new class_11677<>(ADULT, null), new class_11677<>(BABY, null))
            .method_4169(new class_4587(), queue, stack, slot, 0, state);
        return queue.submitted;
    }

    @Test
    void helmetGetsFullBrightOverlayOnlyOnTheHead() {
        class_1799 helmet = new class_1799(ModItems.MINING_HELMET);
        class_1921 layer = class_12249.method_75966(PribeVia.id("textures/entity/equipment/humanoid/mining_layer_1_overlay.png"));
        for (boolean baby : new boolean[] {false, true}) {
            List<class_11785.Model> models = render(helmet, class_1304.field_6169, baby);
            assertEquals(0, models.get(0).order());
            // Index 1 must be the overlay at order 10000 with light 0xF000F0, picking BABY or
            // ADULT from the state's flag.
            assertEquals(List.of(new class_11785.Model(10000, baby ? BABY : ADULT, layer, 0xF000F0, class_4608.field_21444, -1, 0x123456)), models.subList(1, 2));
        }
        // Another slot, or an item other than the helmet in the head slot, must give a single
        // submission and no overlay.
        assertEquals(1, render(helmet, class_1304.field_6174, false).size());
        assertEquals(1, render(new class_1799(class_1802.field_8606), class_1304.field_6169, false).size());
    }
}
