// Stand-in for Minecraft's Blocks: air, light and the blocks the example's scenes use.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_6089 field_31037 = new class_6089("light");
    public static final class_2248 field_10340 = new class_2248("stone");
    public static final class_2248 field_28888 = new class_2248("deepslate");
    public static final class_2248 field_10515 = new class_2248("netherrack");
    public static final class_2248 field_10566 = new class_2248("dirt");
}
