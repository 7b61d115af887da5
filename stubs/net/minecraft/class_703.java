// Stand-in for Minecraft's Particle.
package net.minecraft;

public abstract class class_703 {
    public double x;
    public double y;
    public double z;
    private class_238 box;
    public float field_28786 = 0.98F;
    public float field_3844;
    public boolean field_3862 = true;
    public double field_3852;
    public double field_3869;
    public double field_3850;
    /**
     * Lifetime starts at zero here, unlike Minecraft's Particle constructor, which rolls a random
     * lifetime.
     */
    public int field_3847;
    public final class_5819 field_3840;
    public float field_62636 = 1.0F;

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3840 = new class_5819(world.method_8409().nextLong());
        method_3067(new class_238(x - 0.1, y, z - 0.1, x + 0.1, y + 0.2, z + 0.1));
        method_3072();
    }

    public void method_3069(double dx, double dy, double dz) {
        method_3067(box.method_989(dx, dy, dz));
        method_3072();
    }

    public class_238 method_3064() { return box; }
    public void method_3067(class_238 box) { this.box = box; }

    public void method_3072() {
        x = (box.minX() + box.maxX()) / 2.0;
        y = box.minY();
        z = (box.minZ() + box.maxZ()) / 2.0;
    }
}
