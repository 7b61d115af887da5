// Stand-in for Minecraft's BipedEntityRenderState: baby flag and outline colour.
package net.minecraft;

public class class_10034 {
    public boolean field_53457;
    public int field_61821;
}
