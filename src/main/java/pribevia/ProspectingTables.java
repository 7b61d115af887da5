/*
 * Chooses the prospecting drop for a broken block. pick selects one of three fixed tables by tag
 * and by world, draws an index weighted by each entry's weight, then may move that index toward
 * later entries once per quality bonus level. Each table lists its entries from COMMON to RARE,
 * which is what makes a higher index mean a rarer drop.
 */
package pribevia;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2680;
import net.minecraft.class_5819;

public final class ProspectingTables {
    /**
     * Each bonus level has a 12% chance to shift by one entry; with a bonus of 3, the chance of at
     * least one shift is 1 - 0.88^3, about 32%.
     */
    private static final float FORTUNE_UPGRADE_CHANCE = 0.12f;

    /**
     * The weights sum to 102, so the first entry comes up about 24 times in 102 draws and the last
     * about once.
     */
    private static final List<ProspectingDrop> OVERWORLD_STONE = List.of(
        new ProspectingDrop(class_1802.field_8606, 24, ProspectingRarity.COMMON),
        new ProspectingDrop(class_1802.field_8713, 24, ProspectingRarity.COMMON),
        new ProspectingDrop(class_1802.field_8725, 16, ProspectingRarity.COMMON),
        new ProspectingDrop(class_1802.field_8759, 12, ProspectingRarity.COMMON),
        new ProspectingDrop(class_1802.field_33400, 10, ProspectingRarity.UNCOMMON),
        new ProspectingDrop(class_1802.field_33402, 7, ProspectingRarity.UNCOMMON),
        new ProspectingDrop(class_1802.field_27063, 5, ProspectingRarity.UNCOMMON),
        new ProspectingDrop(class_1802.field_8687, 3, ProspectingRarity.RARE),
        new ProspectingDrop(class_1802.field_8477, 1, ProspectingRarity.RARE)
    );

    /**
     * The weights sum to 100, and the last two entries weigh 6 and 5, so rare items come up more
     * often than in OVERWORLD_STONE.
     */
    private static final List<ProspectingDrop> DEEPSLATE = List.of(
        new ProspectingDrop(class_1802.field_8606, 10, ProspectingRarity.COMMON),
        new ProspectingDrop(class_1802.field_8713, 15, ProspectingRarity.COMMON),
        new ProspectingDrop(class_1802.field_8725, 18, ProspectingRarity.COMMON),
        new ProspectingDrop(class_1802.field_8759, 16, ProspectingRarity.COMMON),
        new ProspectingDrop(class_1802.field_33400, 13, ProspectingRarity.UNCOMMON),
        new ProspectingDrop(class_1802.field_33402, 10, ProspectingRarity.UNCOMMON),
        new ProspectingDrop(class_1802.field_27063, 7, ProspectingRarity.UNCOMMON),
        new ProspectingDrop(class_1802.field_8687, 6, ProspectingRarity.RARE),
        new ProspectingDrop(class_1802.field_8477, 5, ProspectingRarity.RARE)
    );

    /**
     * The weights sum to 94, with the single RARE entry at 1.
     */
    private static final List<ProspectingDrop> NETHER = List.of(
        new ProspectingDrop(class_1802.field_8155, 48, ProspectingRarity.COMMON),
        new ProspectingDrop(class_1802.field_8790, 20, ProspectingRarity.COMMON),
        new ProspectingDrop(class_1802.field_8695, 25, ProspectingRarity.UNCOMMON),
        new ProspectingDrop(class_1802.field_22021, 1, ProspectingRarity.RARE)
    );

    private ProspectingTables() {
    }

    public static ProspectingDrop pick(class_2680 state, class_1937 level, class_5819 random, int qualityBonus) {
        List<ProspectingDrop> table = selectTable(state, level);
        int index = pickBaseIndex(table, random);
        // Each bonus level gets a chance to shift the drop one entry further down the table
        for (int i = 0; i < qualityBonus && index < table.size() - 1; i++) {
            if (random.method_43057() < FORTUNE_UPGRADE_CHANCE) {
                index++;
            }
        }
        return table.get(index);
    }

    private static int pickBaseIndex(List<ProspectingDrop> table, class_5819 random) {
        int totalWeight = 0;
        for (ProspectingDrop drop : table) {
            totalWeight += drop.weight();
        }

        // Worked example with OVERWORLD_STONE (total 102): a roll of 50 minus 24 leaves 26, minus
        // 24 leaves 2, minus 16 leaves -14, so index 2 is chosen.
        int roll = random.method_43048(totalWeight);
        for (ProspectingDrop drop : table) {
            roll -= drop.weight();
            if (roll < 0) {
                // indexOf compares by identity, so it returns the position of the very entry
                // reached, even if another entry holds equal values.
                return indexOf(table, drop);
            }
        }

        // Fallback reached only if the roll outlasts every weight.
        return table.size() - 1;
    }

    private static int indexOf(List<ProspectingDrop> table, ProspectingDrop target) {
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == target) {
                return i;
            }
        }

        return table.size() - 1;
    }

    private static List<ProspectingDrop> selectTable(class_2680 state, class_1937 level) {
        // This check comes first, so a deepslate-tagged block broken in class_1937.field_25180
        // also uses NETHER, as does any prospectable block in that world.
        if (state.method_26164(ModTags.PROSPECTABLE_NETHER_STONE) || level.method_27983() == class_1937.field_25180) {
            return NETHER;
        }

        if (state.method_26164(ModTags.PROSPECTABLE_DEEPSLATE)) {
            return DEEPSLATE;
        }

        return OVERWORLD_STONE;
    }

    /**
     * weight only has meaning relative to the other entries of the same table.
     */
    public record ProspectingDrop(class_1792 item, int weight, ProspectingRarity rarity) {
    }
}
