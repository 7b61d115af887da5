// Stand-in for Minecraft's game client: starts the mod and plays one short session.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.*;
import pribevia.ModItems;

/**
 * Plays a fixed, printed session against the mod (Combat tab entries, helmet light, mining drops,
 * zombie spawns, sparkle particles and armor rendering) with a seed taken from the first argument,
 * unlike Minecraft's client entry point, which parses launch options and starts the game.
 */
public final class Main {
    public static void main(String[] args) throws Exception {
        long seed = args.length > 0 ? Long.parseLong(args[0]) : 1L;
        Loader.start();
        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
        class_1792.class_1793 helmet = ModItems.MINING_HELMET.settings;
        System.out.println("1. Combat tab: " + combat.items + "\n   helmet: max damage " + helmet.maxDamage + ", rarity " + helmet.rarity
            + ", repaired with " + helmet.repairable + ", " + helmet.components.values() + "\n   " + helmet.attributeModifiers);

        class_3218 world = new class_3218(class_1937.field_25179, seed);
        class_3222 player = new class_3222(world);
        class_1799 helmetStack = new class_1799(ModItems.MINING_HELMET);
        world.players.add(player);
        System.out.println("2. Light at (0, 1, 0) and (1, 1, 0):");
        for (int step = 0; step < 3; step++) {
            player.x = step > 0 ? 1 : 0;
            player.method_5673(class_1304.field_6169, step < 2 ? helmetStack : class_1799.field_8037);
            tick(world);
            System.out.println("   " + (step == 0 ? "helmet worn" : step == 1 ? "after a step" : "helmet off") + ": "
                + world.method_8320(new class_2338(0, 1, 0)) + ", " + world.method_8320(new class_2338(1, 1, 0)));
        }

        class_1799 pickaxe = new class_1799(class_1802.field_8377);
        pickaxe.method_7978(new class_6880<>(class_1893.field_9130, new class_1887()), 3);
        player.method_5673(class_1304.field_6173, pickaxe);
        player.method_6092(new class_1293(class_1294.field_5926, 6000, 4));
        System.out.println("3. Mining 30 each of stone, deepslate and netherrack with " + pickaxe + " and Luck V:");
        for (class_2248 block : List.of(class_2246.field_10340, class_2246.field_28888, class_2246.field_10515)) {
            for (int x = 0; x < 30; x++) {
                class_2338 pos = new class_2338(x, 10, 5);
                world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                int before = world.drops.size();
                PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, block.method_9564(), null);
                if (world.drops.size() > before) {
                    System.out.println("   " + block + " " + world.drops.get(before) + "\n     " + world.bursts.get(before) + "\n     " + world.sounds.get(before));
                }
            }
        }

        System.out.println("4. Zombies:");
        zombies("deep underground", world, -30);
        zombies("at the surface", world, 70);
        zombies("in the Nether", new class_3218(class_1937.field_25180, seed), 40);

        System.out.println("5. Client sparkles for each burst of part 3:");
        class_638 client = new class_638(class_1937.field_25179, seed);
        for (class_3218.Burst burst : world.bursts) {
            class_707<class_2400> factory = ParticleFactoryRegistry.getInstance().getFactory(burst.type());
            List<String> sparkles = new ArrayList<>();
            for (int i = 0; i < burst.count(); i++) {
                class_708 sparkle = (class_708) factory.method_3090(burst.type(), client, burst.x(), burst.y(), burst.z(), 0, burst.speed(), 0, null);
                sparkles.add(sparkle.scale + "/" + sparkle.field_3847);
            }
            System.out.println("   " + burst.type() + " scale/lifetime: " + sparkles);
        }

        class_11659 queue = new class_11659();
        new class_970<>(new class_11677<>(new class_572<>("adult head"), null),
            new class_11677<>(new class_572<>("baby head"), null)).method_4169(new class_4587(), queue, helmetStack, class_1304.field_6169, 0, new class_10034());
        System.out.println("6. Armor layer rendering the helmet submitted:");
        queue.submitted.forEach(model -> System.out.println("   " + model));
    }

    private static void tick(class_3218 world) {
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
    }

    private static void zombies(String where, class_3218 world, int y) {
        int miners = 0;
        for (int i = 0; i < 60; i++) {
            class_1642 zombie = new class_1642(class_1299.field_6051, world);
            zombie.x = 100 + i;
            zombie.y = y;
            world.method_8652(new class_2338(100 + i, y < 0 ? y + 20 : 0, 0), class_2246.field_10340.method_9564(), 3);
            zombie.method_5943(world, new class_1266(), class_3730.field_16459, null);
            if (ModItems.isWearingMiningHelmet(zombie)) {
                miners++;
                System.out.println("   " + where + ": helmet and " + zombie.method_6047() + ", drop chances " + zombie.dropChances);
            }
        }
        System.out.println("   " + where + ": " + miners + " of 60 became miners");
    }
}
