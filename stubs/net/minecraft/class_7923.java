// Stand-in for Minecraft's Registries: the static item and particle type registries.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_2400> field_41180 = new class_2378<>();
}
