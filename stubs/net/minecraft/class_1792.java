// Stand-in for Minecraft's Item: keeps its settings for the host.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 {
    public final class_1793 settings;
    public class_1792(class_1793 settings) { this.settings = settings; }

    @Override
    public String toString() { return settings.registryKey.toString(); }

    public static class class_1793 {
        public class_5321<class_1792> registryKey;
        public int maxDamage;
        public class_9285 attributeModifiers;
        public int enchantable;
        public final Map<class_9331<?>, Object> components = new HashMap<>();
        public class_6862<class_1792> repairable;
        public class_1814 rarity;

        public class_1793 method_63686(class_5321<class_1792> key) { registryKey = key; return this; }
        /**
         * Only records the number, unlike Minecraft's maxDamage, which also caps the stack size at
         * one and starts damage at zero.
         */
        public class_1793 method_7895(int damage) { maxDamage = damage; return this; }
        public class_1793 method_57348(class_9285 modifiers) { attributeModifiers = modifiers; return this; }
        public class_1793 method_61649(int enchantability) { enchantable = enchantability; return this; }
        public <T> class_1793 method_57349(class_9331<T> type, T value) { components.put(type, value); return this; }
        public class_1793 method_61647(class_6862<class_1792> tag) { repairable = tag; return this; }
        public class_1793 method_7894(class_1814 value) { rarity = value; return this; }
    }
}
