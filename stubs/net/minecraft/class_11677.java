// Stand-in for Minecraft's EquipmentModelData: a head model and one for the rest.
package net.minecraft;

public record class_11677<T>(T head, T body) {
    public T method_72959(class_1304 slot) { return slot == class_1304.field_6169 ? head : body; }
}
