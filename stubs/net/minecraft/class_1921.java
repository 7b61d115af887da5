// Stand-in for Minecraft's RenderLayer: a name and the texture it draws.
package net.minecraft;

public record class_1921(String name, class_2960 texture) { }
