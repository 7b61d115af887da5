// Stand-in for Minecraft's StatusEffects: effects named by their ids.
package net.minecraft;

public final class class_1294 {
    public static final class_2960 field_5926 = class_2960.method_60654("luck");
}
