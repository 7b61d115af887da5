// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft;

public final class class_3417 {
    public static final class_6880<class_3414> field_14862 = new class_6880<>(
        new class_5321<>(class_2960.method_60654("sound_event"), class_2960.method_60654("item.armor.equip_iron")), sound("item.armor.equip_iron"));
    public static final class_3414 field_26980 = sound("block.amethyst_block.chime");
    public static final class_3414 field_26944 = sound("block.amethyst_cluster.hit");
    public static final class_3414 field_43154 = sound("block.amethyst_block.resonate");
    private static class_3414 sound(String id) { return new class_3414(class_2960.method_60654(id)); }
}
