// Stand-in for Minecraft's RenderCommandQueue: records each model submitted.
package net.minecraft;

import java.util.List;

public record class_11785(int order, List<Model> submitted) {
    public void method_73490(class_572<?> model, Object state, class_4587 matrices, class_1921 layer, int light, int overlay,
            int tint, Object sprite, int outline, Object crumbling) {
        // State, matrices, sprite and crumbling are dropped here, and nothing is drawn.
        submitted.add(new Model(order, model, layer, light, overlay, tint, outline));
    }

    public record Model(int order, class_572<?> model, class_1921 layer, int light, int overlay, int tint, int outline) { }
}
