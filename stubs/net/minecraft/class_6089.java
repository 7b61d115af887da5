// Stand-in for Minecraft's LightBlock with its LEVEL_15 property.
package net.minecraft;

public class class_6089 extends class_2248 {
    public static final String field_31187 = "level";
    public class_6089(String id) { super(id); }
}
