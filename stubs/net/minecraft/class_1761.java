// Stand-in for Minecraft's ItemGroup: known by its registry key alone.
package net.minecraft;

public final class class_1761 { }
