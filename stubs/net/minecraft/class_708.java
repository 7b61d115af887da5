// Stand-in for Minecraft's AnimatedParticle: the float it takes is the scale.
package net.minecraft;

public class class_708 extends class_703 {
    public final class_4002 sprites;
    public final float scale;
    public int color;

    /**
     * Minecraft's takes upward acceleration here.
     */
    protected class_708(class_638 world, double x, double y, double z, class_4002 sprites, float scale) {
        super(world, x, y, z);
        this.sprites = sprites;
        this.scale = scale;
    }

    public void method_3093(int rgb) { color = rgb; }
}
