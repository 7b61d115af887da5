// Stand-in for Minecraft's World: block states in a map (absent is air), a seeded random.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    public static final class_5321<class_1937> field_25179 = key("overworld");
    public static final class_5321<class_1937> field_25180 = key("the_nether");
    private final class_5321<class_1937> key;
    private final class_5819 random;
    private final class_5455 registries = new class_5455();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();

    public class_1937(class_5321<class_1937> key, long seed) {
        this.key = key;
        this.random = new class_5819(seed);
    }

    private static class_5321<class_1937> key(String path) {
        return class_5321.method_29179(class_5321.method_29180(class_2960.method_60654("dimension")), class_2960.method_60654(path));
    }

    public class_5321<class_1937> method_27983() { return key; }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) { return !state.equals(blocks.put(pos, state)); }
    public class_5819 method_8409() { return random; }
    public class_5455 method_30349() { return registries; }
    /**
     * Gives 63 in every dimension, unlike Minecraft, where the sea level comes from the
     * dimension's settings and is 32 in the Nether.
     */
    public int method_8615() { return 63; }

    /** True when no block other than air stands above the position in its column. */
    public boolean method_8311(class_2338 pos) {
        return blocks.entrySet().stream().noneMatch(e -> e.getKey().method_10263() == pos.method_10263()
            && e.getKey().method_10260() == pos.method_10260() && e.getKey().method_10264() > pos.method_10264() && !e.getValue().method_26215());
    }
}
