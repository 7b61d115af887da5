/*
 * Keeps one helmet light per qualifying player in each server world, and refreshes it at the end
 * of every world tick. tickWorld walks the world's players and picks a spot for each with
 * findLightPosition. It then moves the player's light there through removeLight and placeLight,
 * and records the spot in ACTIVE_LIGHTS under the world key and the player UUID. Tracked players
 * who were not handled this tick are cleared afterwards, and a world whose map ends up empty is
 * dropped. All of this state is static and is only touched from the tick callback.
 */
package pribevia;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6089;

public final class MiningHelmetLightManager {
    /**
     * Value set on class_6089.field_31187 of every light state that placeLight writes.
     */
    private static final int HELMET_LIGHT_LEVEL = 12;
    /**
     * Maps a world key, then a player UUID, to the spot where that player's light was last placed.
     * A world entry survives a tick only if it still tracks at least one light.
     */
    private static final Map<class_5321<class_1937>, Map<UUID, class_2338>> ACTIVE_LIGHTS = new HashMap<>();

    private MiningHelmetLightManager() {
    }

    public static void register() {
        ServerTickEvents.END_WORLD_TICK.register(MiningHelmetLightManager::tickWorld);
    }

    private static void tickWorld(class_3218 world) {
        // Created on demand so the lookups below never see a null map; it is removed again at the
        // end of the tick if nothing ends up tracked.
        Map<UUID, class_2338> worldLights = ACTIVE_LIGHTS.computeIfAbsent(world.method_27983(), key -> new HashMap<>());
        Set<UUID> seen = new HashSet<>();

        for (class_3222 player : world.method_18456()) {
            UUID uuid = player.method_5667();
            // Dead players, players for whom method_7325 holds, and players without the helmet
            // lose any light they had. They are not added to seen, and they are already gone from
            // worldLights before the cleanup loop runs.
            if (!player.method_5805() || player.method_7325() || !ModItems.isWearingMiningHelmet(player)) {
                clearTrackedLight(world, worldLights, uuid);
                continue;
            }

            class_2338 targetPos = findLightPosition(world, player);
            // When no candidate spot is free, for example because all three hold other blocks, the
            // old light is removed rather than left behind.
            if (targetPos == null) {
                clearTrackedLight(world, worldLights, uuid);
                continue;
            }

            seen.add(uuid);
            class_2338 currentPos = worldLights.get(uuid);
            // Removing the old light first when the spot changes keeps one light per player; on a
            // player's first tick currentPos is null and removeLight returns at once.
            if (!targetPos.equals(currentPos)) {
                removeLight(world, currentPos);
            }

            // Called even when the spot is unchanged, because placeLight skips the write if the
            // state already matches and restores the light if the block was changed in between.
            placeLight(world, targetPos);
            worldLights.put(uuid, targetPos);
        }

        // Drop lights of players who left this world or no longer qualify
        for (UUID uuid : Set.copyOf(worldLights.keySet())) {
            // The loop iterates a copy of the keys because clearTrackedLight removes entries from
            // worldLights, and removing through the live HashMap key set while iterating it would
            // throw ConcurrentModificationException.
            if (!seen.contains(uuid)) {
                clearTrackedLight(world, worldLights, uuid);
            }
        }

        if (worldLights.isEmpty()) {
            ACTIVE_LIGHTS.remove(world.method_27983());
        }
    }

    private static void clearTrackedLight(class_3218 world, Map<UUID, class_2338> worldLights, UUID uuid) {
        // worldLights.remove returns null for an untracked UUID, which removeLight treats as a
        // no-op, so clearing the same player twice is harmless.
        removeLight(world, worldLights.remove(uuid));
    }

    /**
     * Returns the first candidate that canPlaceLight accepts, in array order, or null if all three
     * fail; the first two candidates can name the same block, which only costs a repeated check.
     */
    private static class_2338 findLightPosition(class_3218 world, class_3222 player) {
        // Eye level first, then above the feet, then the feet position
        class_2338[] candidates = new class_2338[] {
            class_2338.method_49637(player.method_23317(), player.method_23320(), player.method_23321()),
            player.method_24515().method_10084(),
            player.method_24515()
        };

        for (class_2338 candidate : candidates) {
            if (canPlaceLight(world, candidate)) {
                return candidate;
            }
        }

        return null;
    }

    private static boolean canPlaceLight(class_3218 world, class_2338 pos) {
        // A spot qualifies if its state passes method_26215 or is already the light block, so the
        // player's own light from the last tick does not block reuse of that spot.
        class_2680 state = world.method_8320(pos);
        return state.method_26215() || state.method_27852(class_2246.field_31037);
    }

    private static void placeLight(class_3218 world, class_2338 pos) {
        // Never overwrites a block that canPlaceLight rejects.
        if (!canPlaceLight(world, pos)) {
            return;
        }

        class_2680 lightState = class_2246.field_31037.method_9564().method_11657(class_6089.field_31187, HELMET_LIGHT_LEVEL);
        // Skipping an identical state avoids a world write on every tick that a player stays on
        // the same spot.
        if (!world.method_8320(pos).equals(lightState)) {
            world.method_8652(pos, lightState, 3);
        }
    }

    private static void removeLight(class_3218 world, class_2338 pos) {
        if (pos == null) {
            return;
        }

        class_2680 state = world.method_8320(pos);
        // Only the light block is replaced, with the default state of class_2246.field_10124, so
        // anything else now standing at the recorded spot is left intact.
        if (state.method_27852(class_2246.field_31037)) {
            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        }
    }
}
