// Stand-in for Minecraft's ServerWorld: players, and the drops, particle bursts and sounds made.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 implements class_5425 {
    public final List<class_3222> players = new ArrayList<>();
    public final List<Drop> drops = new ArrayList<>();
    public final List<Burst> bursts = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public class_3218(class_5321<class_1937> key, long seed) { super(key, seed); }
    public List<class_3222> method_18456() { return players; }

    /**
     * Records the burst and returns the requested count, unlike Minecraft, which returns how many
     * players the particles were sent to.
     */
    public int method_65096(class_2400 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        bursts.add(new Burst(type, x, y, z, count, dx, dy, dz, speed));
        return count;
    }

    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(pos, sound, category, volume, pitch));
    }

    public record Drop(class_2338 pos, class_1799 stack) { }
    public record Burst(class_2400 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { }
    public record Sound(class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { }
}
