// Stand-in for Minecraft's EquipmentType (HELMET).
package net.minecraft;

public enum class_8051 {
    field_41934("helmet", 11, class_9274.field_49223);
    public final String id;
    private final int baseDurability;
    public final class_9274 slot;

    class_8051(String id, int baseDurability, class_9274 slot) {
        this.id = id;
        this.baseDurability = baseDurability;
        this.slot = slot;
    }

    public int method_56690(int multiplier) { return baseDurability * multiplier; }
}
