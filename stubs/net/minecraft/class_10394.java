// Stand-in for Minecraft's EquipmentAsset: known by its registry key alone.
package net.minecraft;

public interface class_10394 { }
