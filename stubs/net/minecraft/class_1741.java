// Stand-in for Minecraft's ArmorMaterial record.
package net.minecraft;

import java.util.Map;

public record class_1741(int comp_3166, Map<class_8051, Integer> defense, int comp_3167, class_6880<class_3414> comp_2300,
        float toughness, float knockbackResistance, class_6862<class_1792> comp_2301, class_5321<class_10394> assetId) {
    /** Armor (the type's defense) and armor toughness on the type's slot. */
    public class_9285 method_63993(class_8051 type) {
        class_2960 id = class_2960.method_60654("armor." + type.id);
        return class_9285.method_57480()
            .method_57487(class_5134.ARMOR, new class_1322(id, defense.get(type), class_1322.class_1323.field_6328), type.slot)
            .method_57487(class_5134.ARMOR_TOUGHNESS, new class_1322(id, toughness, class_1322.class_1323.field_6328), type.slot)
            .method_57486();
    }
}
