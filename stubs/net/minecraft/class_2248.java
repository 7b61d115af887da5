// Stand-in for Minecraft's Block: an id and a default state.
package net.minecraft;

import java.util.Map;

public class class_2248 {
    public final class_2960 id;
    public class_2248(String id) { this.id = class_2960.method_60654(id); }
    public class_2680 method_9564() { return new class_2680(this, Map.of()); }

    /** Records the stack as dropped at the position, in a server world. */
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        if (world instanceof class_3218 server) {
            server.drops.add(new class_3218.Drop(pos, stack));
        }
    }

    @Override
    public String toString() { return id.toString(); }
}
