// Stand-in for Minecraft's ItemStack: an item with its damage and enchantments.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    private final class_1792 item;
    private int damage;
    final Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();
    public class_1799(class_1792 item) { this.item = item; }
    public boolean method_31574(class_1792 other) { return item == other; }
    /**
     * The empty stack gives null here, while Minecraft's empty stack holds air.
     */
    public class_1792 method_7909() { return item; }
    public boolean method_7960() { return item == null; }
    public int method_7936() { return item.settings.maxDamage; }
    public int method_7919() { return damage; }
    public void method_7974(int value) { damage = value; }
    public void method_7978(class_6880<class_1887> enchantment, int level) { enchantments.put(enchantment, level); }

    @Override
    public String toString() {
        return item + " damage " + damage + " " + enchantments;
    }
}
