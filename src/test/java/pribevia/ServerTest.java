/*
 * Drives the mod's server-side hooks through the stub event buses and checks what they leave in
 * recording worlds and entities. Block breaks go through PlayerBlockBreakEvents.AFTER via mine,
 * which arms a player with a tool, a fortune level and an optional luck effect, then breaks blocks
 * at x = 0 up to times - 1. The test then compares the drops, particle bursts and sounds by index.
 * The helmet light is checked by firing END_WORLD_TICK through tick and reading block states
 * around a player built by wearer. Zombie equipment is checked after method_5943 on entities from
 * spawn. Registration, helmet stats and ProspectingTables.pick are tested directly.
 */
package pribevia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServerTest {
    static final class_5321<class_1937> OVERWORLD = class_1937.field_25179;
    /**
     * Every light check compares against exactly this state, with the property at 12, so any other
     * level fails the equality asserts.
     */
    static final class_2680 LIGHT = class_2246.field_31037.method_9564().method_11657(class_6089.field_31187, 12);
    static final class_2680 STONE = class_2246.field_10340.method_9564();
    static final class_2680 AIR = class_2246.field_10124.method_9564();
    static final class_1792 BONE = class_1802.field_8606;
    static final class_1299 ZOMBIE = class_1299.field_6051;
    static final class_1799 EMPTY = class_1799.field_8037;
    /**
     * Order matters: luckyBreakDropsWithSparklesAndSound maps indices 0 to 3 to rarity 0, 4 to 6
     * to rarity 1 and 7 to 8 to rarity 2, and a fourth pick argument of 500 must give the last
     * entry.
     */
    static final List<class_1792> STONE_TABLE = List.of(BONE, class_1802.field_8713, class_1802.field_8725, class_1802.field_8759,
        class_1802.field_33400, class_1802.field_33402, class_1802.field_27063, class_1802.field_8687, class_1802.field_8477);
    /**
     * Draws from the nether world, and from both blocks in
     * onlySurvivalPlayersOnTaggedBlocksAndNetherTable, must come from these four items.
     */
    static final List<class_1792> NETHER_TABLE = List.of(class_1802.field_8155, class_1802.field_8695, class_1802.field_8790, class_1802.field_22021);

    @BeforeAll
    static void start() throws Exception {
        // Does nothing if ClientTest already started the mod in this JVM, because Loader.start
        // keeps a started flag.
        Loader.start();
    }

    @Test
    void startRegistersItemParticlesTabAndFactories() {
        assertSame(ModItems.MINING_HELMET, class_7923.field_41178.method_63535(PribeVia.id("mining_helmet")));
        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        // The stub keeps one event per tab key, so invoking it on fresh entries collects exactly
        // what the mod added to that tab.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
        assertEquals(List.of(ModItems.MINING_HELMET), combat.items);
        for (String name : List.of("common_sparkle", "uncommon_sparkle", "rare_sparkle")) {
            // getFactory throws when the particle JSON is missing, so this also checks each
            // sparkle has a definition on the class path.
            assertNotNull(ParticleFactoryRegistry.getInstance().getFactory(class_7923.field_41180.method_63535(PribeVia.id(name))));
        }
    }

    @Test
    void helmetStats() {
        class_1792.class_1793 settings = ModItems.MINING_HELMET.settings;
        assertEquals(class_8051.field_41934.method_56690(12), settings.maxDamage);
        List<class_9285.class_9287> modifiers = settings.attributeModifiers.comp_2393();
        // Matched loosely: any entry with type ARMOR, value 2 and that slot group passes, whatever
        // its modifier id.
        assertTrue(modifiers.stream().anyMatch(e -> e.comp_2395() == class_5134.ARMOR && e.comp_2396().value() == 2 && e.comp_2397() == class_9274.field_49223));
        // This one must match in full, including its id, the 0.1 amount, its operation and the
        // "default" last argument.
        assertTrue(modifiers.contains(new class_9285.class_9287(class_5134.field_49076, new class_1322(PribeVia.id("mining_helmet_block_break_speed"), 0.1,
            class_1322.class_1323.field_6330), class_9274.field_49223, "default")));
        assertEquals(new class_10192(class_1304.field_6169, class_3417.field_14862, ModItems.MINING_HELMET_ASSET), settings.components.get(class_9334.field_54196));
        assertEquals(List.of(class_3489.field_54061, class_1814.field_8907), List.of(settings.repairable, settings.rarity));
        class_3222 player = new class_3222(new class_3218(OVERWORLD, 1));
        // The helmet in class_1304.field_6173 must not count; only class_1304.field_6169 does.
        player.method_5673(class_1304.field_6173, new class_1799(ModItems.MINING_HELMET));
        assertFalse(ModItems.isWearingMiningHelmet(player));
        player.method_5673(class_1304.field_6169, new class_1799(ModItems.MINING_HELMET));
        assertTrue(ModItems.isWearingMiningHelmet(player));
    }

    @Test
    void tablesFollowBlockAndWorld() {
        class_5819 random = new class_5819(3);
        class_1937 overworld = new class_1937(OVERWORLD, 1);
        class_1937 nether = new class_1937(class_1937.field_25180, 1);
        for (int i = 0; i < 200; i++) {
            assertTrue(NETHER_TABLE.contains(ProspectingTables.pick(STONE, nether, random, 0).item()));
            assertTrue(STONE_TABLE.contains(ProspectingTables.pick(class_2246.field_10566.method_9564(), overworld, random, 0).item()));
            // With 500 as the fourth argument, stone in the overworld must give
            // class_1802.field_8477 on all 200 draws.
            assertEquals(class_1802.field_8477, ProspectingTables.pick(STONE, overworld, random, 500).item());
            // Both calls replay one seed, so raising the fourth argument from 0 to 1 must never
            // lower the rarity of the same draw.
            assertTrue(ProspectingTables.pick(STONE, nether, new class_5819(i), 1).rarity().compareTo(ProspectingTables.pick(STONE, nether, new class_5819(i), 0).rarity()) >= 0);
        }
    }

    /**
     * Each call builds a fresh world with seed 7, so drop counts from separate calls never mix;
     * luck n becomes effect amplifier n - 1 for 100 ticks, and luck 0 adds no effect.
     */
    static class_3218 mine(class_5321<class_1937> dim, class_2680 block, class_1792 tool, int fortune, int luck, int times, Consumer<class_3222> setup) {
        class_3218 world = new class_3218(dim, 7);
        class_3222 player = new class_3222(world);
        class_1799 stack = new class_1799(tool);
        stack.method_7978(new class_6880<>(class_1893.field_9130, new class_1887()), fortune);
        player.method_5673(class_1304.field_6173, stack);
        if (luck > 0) {
            player.method_6092(new class_1293(class_1294.field_5926, 100, luck - 1));
        }
        // setup runs after the tool and effect are set, so a test can still flag the player as
        // creative or spectator.
        setup.accept(player);
        for (int i = 0; i < times; i++) {
            // Break i sits at (i, 5, 0), which lets drop i, burst i and sound i be matched to
            // their position; the block entity is null.
            PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, new class_2338(i, 5, 0), block, null);
        }
        return world;
    }

    @Test
    void luckyBreakDropsWithSparklesAndSound() {
        class_2400[] types = {ModParticles.COMMON_SPARKLE, ModParticles.UNCOMMON_SPARKLE, ModParticles.RARE_SPARKLE};
        class_3414[] sounds = {class_3417.field_26980, class_3417.field_26944, class_3417.field_43154};
        // Per rarity 0, 1, 2: 6, 10 or 15 particles, spread 0.18, 0.22 or 0.28, and speed 0.01 +
        // 0.005 r, so rarity 2 expects 0.02.
        int[] counts = {6, 10, 15};
        double[] spreads = {0.18, 0.22, 0.28};
        // Luck 100 is expected to make all 60 breaks drop, which keeps drops, bursts and sounds
        // aligned by index.
        class_3218 world = mine(OVERWORLD, STONE, BONE, 0, 100, 60, p -> { });
        assertEquals(60, world.drops.size());
        for (int i = 0; i < 60; i++) {
            class_2338 pos = new class_2338(i, 5, 0);
            int index = STONE_TABLE.indexOf(world.drops.get(i).stack().method_7909());
            // Rarity follows table position: for example index 5 gives 1 and index 8 gives 2.
            int rarity = index < 4 ? 0 : index < 7 ? 1 : 2;
            class_3218.Burst burst = world.bursts.get(i);
            assertEquals(pos, world.drops.get(i).pos());
            // The burst x is the block centre, i + 0.5, so the break at x = 3 expects 3.5.
            assertEquals(List.of(types[rarity], counts[rarity], spreads[rarity], 0.01 + rarity * 0.005, i + 0.5),
                List.of(burst.type(), burst.count(), burst.dx(), burst.speed(), burst.x()));
            assertEquals(List.of(pos, sounds[rarity]), List.of(world.sounds.get(i).pos(), world.sounds.get(i).sound()));
        }
    }

    @Test
    void onlySurvivalPlayersOnTaggedBlocksAndNetherTable() {
        assertTrue(mine(OVERWORLD, STONE, BONE, 0, 100, 20, p -> p.creative = true).drops.isEmpty());
        assertTrue(mine(OVERWORLD, STONE, BONE, 0, 100, 20, p -> p.spectator = true).drops.isEmpty());
        // class_2246.field_10566 gives no drops here even at luck 100, although pick accepts it in
        // tablesFollowBlockAndWorld, so the break handler checks the block itself.
        assertTrue(mine(OVERWORLD, class_2246.field_10566.method_9564(), BONE, 0, 100, 20, p -> { }).drops.isEmpty());
        // A block in the overworld and another in the nether world must both draw only from
        // NETHER_TABLE, so the table depends on the block as well as the world.
        for (class_3218 world : List.of(mine(OVERWORLD, class_2246.field_10515.method_9564(), BONE, 0, 100, 50, p -> { }),
                mine(class_1937.field_25180, class_2246.field_28888.method_9564(), BONE, 0, 100, 50, p -> { }))) {
            assertEquals(50, world.drops.size());
            world.drops.forEach(drop -> assertTrue(NETHER_TABLE.contains(drop.stack().method_7909())));
        }
    }

    @Test
    void fortuneCountsOnPickaxesAndGoldAddsItsBonus() {
        // Every run uses luck 0 and 4000 breaks; the final assert expects under 100 drops without
        // usable fortune, over 160 with fortune 3 on class_1802.field_8403, and
        // class_1802.field_8335 between 110 and the fortune count.
        int plain = mine(OVERWORLD, STONE, class_1802.field_8403, 0, 0, 4000, p -> { }).drops.size();
        int notPickaxe = mine(OVERWORLD, STONE, BONE, 3, 0, 4000, p -> { }).drops.size();
        int fortune = mine(OVERWORLD, STONE, class_1802.field_8403, 3, 0, 4000, p -> { }).drops.size();
        int golden = mine(OVERWORLD, STONE, class_1802.field_8335, 0, 0, 4000, p -> { }).drops.size();
        assertTrue(plain < 100 && notPickaxe < 100 && fortune > 160 && golden > 110 && golden < fortune);
    }

    static class_3222 wearer(class_3218 world) {
        class_3222 player = new class_3222(world);
        // At y 64.5 the tests expect the wearer's light at y 66 in the same column.
        player.y = 64.5;
        player.method_5673(class_1304.field_6169, new class_1799(ModItems.MINING_HELMET));
        // Being in world.players is what lets the tick handler see the wearer; clearing that list
        // is one of the leaving cases in lightRules.
        world.players.add(player);
        return player;
    }

    static void tick(class_3218 world) {
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
    }

    @Test
    void lightFollowsWearer() {
        class_3218 world = new class_3218(OVERWORLD, 1);
        class_3222 player = wearer(world);
        tick(world);
        assertEquals(LIGHT, world.method_8320(new class_2338(0, 66, 0)));
        player.x = 2;
        tick(world);
        // After the move, the old spot must be back to air and the new spot lit, so light is
        // placed and cleared one tick at a time.
        assertEquals(List.of(AIR, LIGHT), List.of(world.method_8320(new class_2338(0, 66, 0)), world.method_8320(new class_2338(2, 66, 0))));
        player.method_5673(class_1304.field_6169, EMPTY);
        tick(world);
        // With the head slot emptied, the next tick must clear the light.
        assertEquals(AIR, world.method_8320(new class_2338(2, 66, 0)));
    }

    @Test
    void lightRules() {
        class_3218 world = new class_3218(OVERWORLD, 1);
        class_3222 player = wearer(world);
        // Stone placed from y 66 downward pushes the light down: stone at 66 gives light at 65,
        // and stone at 65 gives 64, but once 64 is stone nothing is placed at 63.
        for (int y = 66; y >= 64; y--) {
            world.method_8652(new class_2338(0, y, 0), STONE, 3);
            tick(world);
            assertEquals(y == 64 ? AIR : LIGHT, world.method_8320(new class_2338(0, y - 1, 0)));
        }
        player.x = 2;
        tick(world);
        // Stone put on the old lit spot before the wearer moves on must remain, so leaving clears
        // only a spot that still holds the light.
        world.method_8652(new class_2338(2, 66, 0), STONE, 3);
        player.x = 4;
        tick(world);
        assertEquals(List.of(STONE, LIGHT), List.of(world.method_8320(new class_2338(2, 66, 0)), world.method_8320(new class_2338(4, 66, 0))));
        // Three ways of leaving, each in a fresh world: i = 0 turns spectator, i = 1 dies, and i =
        // 2 is removed from players; each must clear the light at (0, 66, 0).
        for (int i = 0; i < 3; i++) {
            class_3218 other = new class_3218(OVERWORLD, 1);
            class_3222 leaving = wearer(other);
            tick(other);
            leaving.spectator = i == 0;
            leaving.alive = i != 1;
            if (i == 2) {
                other.players.clear();
            }
            tick(other);
            assertEquals(AIR, other.method_8320(new class_2338(0, 66, 0)));
        }
    }

    static class_1642 spawn(class_3218 world, class_1299 type, int y, class_3730 reason, class_1799 head) {
        class_1642 zombie = new class_1642(type, world);
        zombie.y = y;
        zombie.method_5673(class_1304.field_6169, head);
        // The test varies only the spawn reason and the head item; the class_1266 argument is
        // always fresh and the last one null.
        zombie.method_5943(world, new class_1266(), reason, null);
        return zombie;
    }

    @Test
    void deepZombiesSometimesBecomeMiners() {
        class_3218 world = new class_3218(OVERWORLD, 5);
        world.method_8652(new class_2338(0, 10, 0), STONE, 3);
        int miners = 0;
        for (int i = 0; i < 300; i++) {
            class_1642 zombie = spawn(world, ZOMBIE, -20, class_3730.field_16459, EMPTY);
            class_1799 pickaxe = zombie.method_6047();
            // A pickaxe in hand and a helmet on the head must always come together.
            assertEquals(ModItems.isWearingMiningHelmet(zombie), !pickaxe.method_7960());
            if (!pickaxe.method_7960()) {
                miners++;
                int max = pickaxe.method_7936();
                assertTrue(pickaxe.method_31574(class_1802.field_8403) || pickaxe.method_31574(class_1802.field_8377));
                // Damage must lie between a fifth and three quarters of max with integer division;
                // for example, max 250 allows 50 to 187.
                assertTrue(pickaxe.method_7919() >= max / 5 && pickaxe.method_7919() <= max * 3 / 4);
                // Expected drop chances are 0.35 for the head slot and 0.085 for the hand.
                assertEquals(List.of(0.35F, 0.085F), List.of(zombie.dropChances.get(class_1304.field_6169), zombie.dropChances.get(class_1304.field_6173)));
            }
        }
        // At least 16 miners out of 300 spawns, just over five percent.
        assertTrue(miners > 15);
    }

    @Test
    void surfaceHuskConversionAndHattedZombiesStayPlain() {
        class_3218 world = new class_3218(OVERWORLD, 5);
        class_1799 hat = new class_1799(BONE);
        for (int i = 0; i < 300; i++) {
            // Four cases per round: a zombie at y 70, a class_1299.field_6071 deep down, a zombie
            // with reason class_3730.field_16468, and a zombie that already has a head item; none
            // may gain the gear.
            for (class_1642 zombie : List.of(spawn(world, ZOMBIE, 70, class_3730.field_16459, EMPTY),
                    spawn(world, class_1299.field_6071, -20, class_3730.field_16459, EMPTY),
                    spawn(world, ZOMBIE, -20, class_3730.field_16468, EMPTY),
                    spawn(world, ZOMBIE, -20, class_3730.field_16459, hat))) {
                assertTrue(zombie.method_6047().method_7960() && !ModItems.isWearingMiningHelmet(zombie));
            }
        }
    }
}
