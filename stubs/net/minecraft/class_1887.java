// Stand-in for Minecraft's Enchantment: known by its key alone.
package net.minecraft;

public record class_1887() {
}
