/*
 * Defines and registers the mining helmet item and exposes the checks other code uses to recognise
 * it. The static fields are built in declaration order: first the identifier and keys, then the
 * material, then MINING_HELMET, whose creation reads the material and the asset key, so those
 * fields must stay above it. register only adds the already registered item to an item-group
 * listing. Registering the item itself happens when the class is first loaded.
 */
package pribevia;

import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_10191;
import net.minecraft.class_10192;
import net.minecraft.class_10394;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3489;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8051;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

public final class ModItems {
    private static final class_2960 MINING_HELMET_ID = PribeVia.id("mining_helmet");
    private static final class_5321<class_1792> MINING_HELMET_ITEM_KEY = class_5321.method_29179(class_7924.field_41197, MINING_HELMET_ID);
    /**
     * Built with its own PribeVia.id call on the same path as MINING_HELMET_ID, so the two resolve
     * to equal identifiers.
     */
    public static final class_5321<class_10394> MINING_HELMET_ASSET = class_5321.method_29179(class_10191.field_55214, PribeVia.id("mining_helmet"));
    /**
     * Only the item settings and attributes built below read this material.
     */
    private static final class_1741 MINING_HELMET_MATERIAL = new class_1741(12, Map.of(class_8051.field_41934, 2), 10, class_3417.field_14862, 0.0F, 0.0F, class_3489.field_54061, MINING_HELMET_ASSET);
    /**
     * Because this runs in the static initializer, the item is registered as soon as ModItems is
     * loaded, which PribeVia triggers by calling register.
     */
    public static final class_1792 MINING_HELMET = register(MINING_HELMET_ID, createMiningHelmet());

    private ModItems() {
    }

    public static void register() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
            .register(entries -> entries.method_45421(MINING_HELMET));
    }

    public static boolean isMiningHelmet(class_1799 stack) {
        return stack.method_31574(MINING_HELMET);
    }

    public static boolean isWearingMiningHelmet(class_1309 entity) {
        // Looks only at the class_1304.field_6169 slot, so a helmet held elsewhere does not count;
        // both ProspectingManager and MiningHelmetLightManager rely on this check.
        return entity.method_6118(class_1304.field_6169).method_31574(MINING_HELMET);
    }

    private static class_1792 createMiningHelmet() {
        // Every setting here comes from MINING_HELMET_MATERIAL, except the attribute set built by
        // createMiningHelmetAttributes and the final method_7894 value.
        return new class_1792(new class_1792.class_1793()
            .method_63686(MINING_HELMET_ITEM_KEY)
            .method_7895(class_8051.field_41934.method_56690(MINING_HELMET_MATERIAL.comp_3166()))
            .method_57348(createMiningHelmetAttributes())
            .method_61649(MINING_HELMET_MATERIAL.comp_3167())
            .method_57349(
                class_9334.field_54196,
                class_10192.method_64202(class_1304.field_6169)
                    .method_64205(MINING_HELMET_MATERIAL.comp_2300())
                    .method_64204(MINING_HELMET_ASSET)
                    .method_64203()
            )
            .method_61647(MINING_HELMET_MATERIAL.comp_2301())
            .method_7894(class_1814.field_8907));
    }

    private static class_9285 createMiningHelmetAttributes() {
        class_9285.class_9286 builder = class_9285.method_57480();
        // Copy the material's regular helmet attributes, then add the mining speed bonus
        class_9285 armorAttributes = MINING_HELMET_MATERIAL.method_63993(class_8051.field_41934);
        // Each entry is copied with all four of its components as they are, so the helmet keeps
        // the material's base modifiers unchanged.
        for (class_9285.class_9287 entry : armorAttributes.comp_2393()) {
            builder.method_70728(entry.comp_2395(), entry.comp_2396(), entry.comp_2397(), entry.comp_4036());
        }

        // Adds one modifier of 0.1 on class_5134.field_49076 with operation field_6330, under its
        // own identifier and limited to group class_9274.field_49223.
        builder.method_57487(
            class_5134.field_49076,
            new class_1322(
                PribeVia.id("mining_helmet_block_break_speed"),
                0.1D,
                class_1322.class_1323.field_6330
            ),
            class_9274.field_49223
        );
        return builder.method_57486();
    }

    private static class_1792 register(class_2960 id, class_1792 item) {
        // Returns the registered item so that the field initializer can store it directly.
        return class_2378.method_10230(class_7923.field_41178, id, item);
    }
}
