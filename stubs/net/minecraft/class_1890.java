// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft;

import java.util.Optional;

public final class class_1890 {
    public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) {
        return stack.enchantments.getOrDefault(enchantment, 0);
    }

    /** Adds Fortune at a level that grows with the enchanting level, up to III. */
    public static class_1799 method_60133(class_5819 random, class_1799 stack, int level, class_5455 registries, Optional<?> only) {
        stack.method_7978(registries.method_30530(class_7924.field_41265).method_46747(class_1893.field_9130), Math.min(3, 1 + level / 8));
        return stack;
    }
}
