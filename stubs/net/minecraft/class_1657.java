// Stand-in for Minecraft's PlayerEntity: creative and spectator flags.
package net.minecraft;

public class class_1657 extends class_1309 {
    public boolean creative;
    public boolean spectator;
    public class_1657(class_1937 world) { super(class_1299.field_6097, world); }
    public boolean method_68878() { return creative; }
    public boolean method_7325() { return spectator; }
}
