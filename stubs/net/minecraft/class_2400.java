// Stand-in for Minecraft's SimpleParticleType.
package net.minecraft;

public final class class_2400 {
    @Override
    public String toString() { return String.valueOf(class_7923.field_41180.method_10221(this)); }
}
