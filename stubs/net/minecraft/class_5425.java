// Stand-in for Minecraft's ServerWorldAccess.
package net.minecraft;

public interface class_5425 {
    boolean method_8311(class_2338 pos);
    class_5455 method_30349();
}
