// Stand-in for Minecraft's EntityType: an id and the eye height.
package net.minecraft;

public record class_1299(String id, double eyeHeight) {
    public static final class_1299 field_6097 = new class_1299("player", 1.62);
    public static final class_1299 field_6051 = new class_1299("zombie", 1.74);
    public static final class_1299 field_6071 = new class_1299("husk", 1.74);
}
