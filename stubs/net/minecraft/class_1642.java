// Stand-in for Minecraft's ZombieEntity.
package net.minecraft;

public class class_1642 extends class_1309 {
    public class_1642(class_1299 type, class_1937 world) { super(type, world); }
    /**
     * Returns the data untouched, unlike Minecraft's zombie, which also rolls baby state and
     * equipment here.
     */
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 data) { return data; }
}
