// Stand-in for Minecraft's LivingEntity, with Entity's part.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_1309 {
    private final class_1299 type;
    private final class_1937 world;
    private final class_5819 random;
    private final UUID uuid;
    public double x;
    public double y;
    public double z;
    public boolean alive = true;
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    public final Map<class_1304, Float> dropChances = new EnumMap<>(class_1304.class);
    private final Map<class_2960, class_1293> effects = new HashMap<>();

    public class_1309(class_1299 type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.random = new class_5819(world.method_8409().nextLong());
        this.uuid = new UUID(random.nextLong(), random.nextLong());
    }

    public class_1299 method_5864() { return type; }
    public class_1937 method_73183() { return world; }
    public class_5819 method_59922() { return random; }
    public UUID method_5667() { return uuid; }
    public boolean method_5805() { return alive; }
    public double method_23317() { return x; }
    public double method_23320() { return y + type.eyeHeight(); }
    public double method_23321() { return z; }
    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public void method_5946(class_1304 slot, float chance) { dropChances.put(slot, chance); }
    public class_1293 method_6112(class_2960 effect) { return effects.get(effect); }
    /**
     * Replaces any effect of the same kind outright, unlike Minecraft's addStatusEffect, which
     * checks that the entity can take the effect and merges it with one already active.
     */
    public void method_6092(class_1293 effect) { effects.put(effect.effect(), effect); }
}
