/*
 * After a player breaks a block, rolls for a bonus item drop from prospecting. onBlockBreak only
 * accepts server-side breaks of tagged blocks by players for whom neither method_68878 nor
 * method_7325 holds. It builds a success chance from the helmet, the tool's fortune, the luck
 * level and a bonus for class_1802.field_8335. On success it asks ProspectingTables for an item,
 * drops it at the broken position, and plays particles and a sound chosen by the drop's rarity.
 * The switches below give each ProspectingRarity value one setting apiece.
 */
package pribevia;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2400;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7924;

public final class ProspectingManager {
    /**
     * The chances are fractions of 1 added together: with the helmet 0.04, fortune 3 at 0.01 each,
     * luck level 1 at 0.01 and the 0.02 tool bonus, the total is 0.10.
     */
    private static final double BASE_SUCCESS_CHANCE = 0.02D;
    private static final double HELMET_SUCCESS_CHANCE = 0.04D;
    private static final double FORTUNE_BONUS_PER_LEVEL = 0.01D;
    private static final double GOLDEN_PICKAXE_BONUS = 0.02D;
    private static final double LUCK_BONUS_PER_LEVEL = 0.01D;

    private ProspectingManager() {
    }

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register(ProspectingManager::onBlockBreak);
    }

    public static boolean isProspectable(class_2680 state) {
        return state.method_26164(ModTags.PROSPECTABLE_STONE)
            || state.method_26164(ModTags.PROSPECTABLE_DEEPSLATE)
            || state.method_26164(ModTags.PROSPECTABLE_NETHER_STONE);
    }

    private static void onBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity) {
        // Client-side breaks and non-server players are ignored, so drops and effects happen once,
        // on the server.
        if (!(world instanceof class_3218 serverLevel) || !(player instanceof class_3222 serverPlayer)) {
            return;
        }

        if (serverPlayer.method_68878() || serverPlayer.method_7325() || !isProspectable(state)) {
            return;
        }

        // The stack from method_6047 is treated as the tool; an empty or non-pickaxe stack gives
        // fortune 0 but still goes on to the roll.
        class_1799 tool = serverPlayer.method_6047();
        int fortuneLevel = getFortuneLevel(serverLevel, tool);
        int luckLevel = getLuckLevel(serverPlayer);
        double successChance = getBaseSuccessChance(serverPlayer);
        successChance += fortuneLevel * FORTUNE_BONUS_PER_LEVEL;
        successChance += luckLevel * LUCK_BONUS_PER_LEVEL;
        if (tool.method_31574(class_1802.field_8335)) {
            successChance += GOLDEN_PICKAXE_BONUS;
        }

        // Clamped so that stacked bonuses cannot exceed 1.0; the roll succeeds when the random
        // double falls below the chance, so 0.10 gives a drop on about one break in ten.
        successChance = Math.min(1.0D, successChance);
        if (serverLevel.method_8409().method_43058() >= successChance) {
            return;
        }

        // fortuneLevel doubles as the quality bonus, so fortune both raises the chance and can
        // shift the chosen drop toward rarer table entries.
        ProspectingTables.ProspectingDrop drop = ProspectingTables.pick(state, serverLevel, serverLevel.method_8409(), fortuneLevel);
        // Exactly one item is dropped; the table weights decide which item, never how many.
        class_2248.method_9577(serverLevel, pos, new class_1799(drop.item()));
        playEffects(serverLevel, pos, drop.rarity());
    }

    private static double getBaseSuccessChance(class_3222 player) {
        // The helmet replaces the base chance instead of adding to it, giving 0.04 instead of
        // 0.02.
        return ModItems.isWearingMiningHelmet(player) ? HELMET_SUCCESS_CHANCE : BASE_SUCCESS_CHANCE;
    }

    private static int getFortuneLevel(class_3218 level, class_1799 tool) {
        // Fortune only counts on the six tools listed in isPickaxe; on anything else it adds
        // nothing to the chance or to the drop quality.
        if (tool.method_7960() || !isPickaxe(tool)) {
            return 0;
        }

        // The enchantment is looked up through the world's registry access on every call.
        return class_1890.method_8225(
            level.method_30349().method_30530(class_7924.field_41265).method_46747(class_1893.field_9130),
            tool
        );
    }

    private static boolean isPickaxe(class_1799 tool) {
        return tool.method_31574(class_1802.field_8647)
            || tool.method_31574(class_1802.field_8387)
            || tool.method_31574(class_1802.field_8403)
            || tool.method_31574(class_1802.field_8335)
            || tool.method_31574(class_1802.field_8377)
            || tool.method_31574(class_1802.field_22024);
    }

    private static int getLuckLevel(class_3222 player) {
        class_1293 luck = player.method_6112(class_1294.field_5926);
        // method_5578 is offset by one, so a value of 0 counts as level 1 and adds 0.01 to the
        // chance.
        return luck != null ? luck.method_5578() + 1 : 0;
    }

    private static void playEffects(class_3218 level, class_2338 pos, ProspectingRarity rarity) {
        // Centred on the block horizontally and slightly above its middle vertically.
        double centerX = pos.method_10263() + 0.5D;
        double centerY = pos.method_10264() + 0.55D;
        double centerZ = pos.method_10260() + 0.5D;

        // The same spread value is passed for all three axes.
        level.method_65096(
            getParticleType(rarity),
            centerX,
            centerY,
            centerZ,
            getParticleCount(rarity),
            getParticleSpread(rarity),
            getParticleSpread(rarity),
            getParticleSpread(rarity),
            getParticleSpeed(rarity)
        );

        // Volume and pitch come from the rarity, so rarer drops sound louder and lower.
        level.method_8396(
            null,
            pos,
            getSparkleSound(rarity),
            class_3419.field_15245,
            getSparkleVolume(rarity),
            getSparklePitch(rarity)
        );
    }

    private static class_2400 getParticleType(ProspectingRarity rarity) {
        // These switches cover ProspectingRarity with no default branch, so adding a constant
        // there stops each of them compiling until it gets its own case.
        return switch (rarity) {
            case COMMON -> ModParticles.COMMON_SPARKLE;
            case UNCOMMON -> ModParticles.UNCOMMON_SPARKLE;
            case RARE -> ModParticles.RARE_SPARKLE;
        };
    }

    private static int getParticleCount(ProspectingRarity rarity) {
        // Rarer drops get more particles, and the switches below also give them a wider spread and
        // faster motion.
        return switch (rarity) {
            case COMMON -> 6;
            case UNCOMMON -> 10;
            case RARE -> 15;
        };
    }

    private static double getParticleSpread(ProspectingRarity rarity) {
        return switch (rarity) {
            case COMMON -> 0.18;
            case UNCOMMON -> 0.22;
            case RARE -> 0.28;
        };
    }

    private static double getParticleSpeed(ProspectingRarity rarity) {
        return switch (rarity) {
            case COMMON -> 0.01;
            case UNCOMMON -> 0.015;
            case RARE -> 0.02;
        };
    }

    private static class_3414 getSparkleSound(ProspectingRarity rarity) {
        return switch (rarity) {
            case COMMON -> class_3417.field_26980;
            case UNCOMMON -> class_3417.field_26944;
            case RARE -> class_3417.field_43154;
        };
    }

    private static float getSparkleVolume(ProspectingRarity rarity) {
        return switch (rarity) {
            case COMMON -> 0.45F;
            case UNCOMMON -> 0.65F;
            case RARE -> 0.95F;
        };
    }

    private static float getSparklePitch(ProspectingRarity rarity) {
        return switch (rarity) {
            case COMMON -> 1.8F;
            case UNCOMMON -> 1.4F;
            case RARE -> 1.05F;
        };
    }
}
