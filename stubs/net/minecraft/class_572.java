// Stand-in for Minecraft's BipedEntityModel, known by a name.
package net.minecraft;

public record class_572<T extends class_10034>(String name) { }
