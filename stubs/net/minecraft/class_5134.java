// Stand-in for Minecraft's EntityAttributes: attributes named by their ids.
package net.minecraft;

public final class class_5134 {
    public static final class_2960 ARMOR = class_2960.method_60654("armor");
    public static final class_2960 ARMOR_TOUGHNESS = class_2960.method_60654("armor_toughness");
    public static final class_2960 field_49076 = class_2960.method_60654("block_break_speed");
}
