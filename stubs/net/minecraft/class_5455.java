// Stand-in for Minecraft's DynamicRegistryManager; its enchantments hold Fortune.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    public class_5455() {
        class_2378.method_10230(method_30530(class_7924.field_41265), class_1893.field_9130.method_29177(), new class_1887());
    }

    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<? extends class_2378<? extends T>> key) {
        // Makes an empty registry for an unknown key, unlike Minecraft's getOrThrow, which throws.
        return (class_2378<T>) registries.computeIfAbsent(key, k -> new class_2378<>());
    }
}
