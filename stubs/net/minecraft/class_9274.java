// Stand-in for Minecraft's AttributeModifierSlot (HEAD).
package net.minecraft;

public enum class_9274 {
    field_49223
}
