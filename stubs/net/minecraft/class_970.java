// Stand-in for Minecraft's ArmorFeatureRenderer: the armor piece is the slot's model at order 0.
package net.minecraft;

public class class_970<S extends class_10034, M extends class_572<S>, A extends class_572<S>> {
    private class_11677<A> field_61804;
    private class_11677<A> field_61805;

    public class_970(class_11677<A> adult, class_11677<A> baby) {
        this.field_61804 = adult;
        this.field_61805 = baby;
    }

    public void method_4169(class_4587 matrices, class_11659 queue, class_1799 stack, class_1304 slot, int light, S state) {
        class_11677<A> models = state.field_53457 ? field_61805 : field_61804;
        queue.method_73529(0).method_73490(models.method_72959(slot), state, matrices, null, light, class_4608.field_21444, -1, null,
            state.field_61821, null);
    }
}
