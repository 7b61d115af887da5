// Stand-in for Minecraft's Items: the drop table items and the six pickaxes.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8606 = item("bone", 0),
        field_8713 = item("coal", 0),
        field_8725 = item("redstone", 0),
        field_8759 = item("lapis_lazuli", 0),
        field_33400 = item("raw_iron", 0),
        field_33402 = item("raw_gold", 0),
        field_27063 = item("amethyst_shard", 0),
        field_8687 = item("emerald", 0),
        field_8477 = item("diamond", 0),
        field_8155 = item("quartz", 0),
        field_8695 = item("gold_ingot", 0),
        field_8790 = item("nether_wart", 0),
        field_22021 = item("netherite_scrap", 0),
        field_8647 = item("wooden_pickaxe", 59),
        field_8387 = item("stone_pickaxe", 131),
        field_8403 = item("iron_pickaxe", 250),
        field_8335 = item("golden_pickaxe", 32),
        field_8377 = item("diamond_pickaxe", 1561),
        field_22024 = item("netherite_pickaxe", 2031);

    /**
     * Builds the item without entering it in the item registry, unlike Minecraft's Items, which
     * registers each item it creates.
     */
    private static class_1792 item(String id, int maxDamage) {
        return new class_1792(new class_1792.class_1793()
            .method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60654(id)))
            .method_7895(maxDamage));
    }
}
