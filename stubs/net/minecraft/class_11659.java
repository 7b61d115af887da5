// Stand-in for Minecraft's OrderedRenderCommandQueue: every submission.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_11659 {
    public final List<class_11785.Model> submitted = new ArrayList<>();
    public class_11785 method_73529(int order) { return new class_11785(order, submitted); }
}
