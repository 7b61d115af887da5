// Stand-in for Minecraft's BlockState: a block and its property values.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public record class_2680(class_2248 block, Map<String, Integer> properties) {
    public boolean method_26215() { return block == class_2246.field_10124; }
    public boolean method_27852(class_2248 other) { return block == other; }
    public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(block.id); }

    /**
     * Adds any property name, unlike Minecraft's BlockState.with, which throws for a property the
     * block lacks.
     */
    public class_2680 method_11657(String property, int value) {
        Map<String, Integer> changed = new TreeMap<>(properties);
        changed.put(property, value);
        return new class_2680(block, Map.copyOf(changed));
    }

    @Override
    public String toString() { return block + (properties.isEmpty() ? "" : properties.toString()); }
}
