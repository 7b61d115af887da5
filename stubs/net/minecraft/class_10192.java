// Stand-in for Minecraft's EquippableComponent.
package net.minecraft;

/**
 * Holds only slot, sound and asset, so equality ignores the component's other Minecraft fields,
 * such as dispensable and swappable.
 */
public record class_10192(class_1304 slot, class_6880<class_3414> equipSound, class_5321<class_10394> assetId) {
    public static class_10217 method_64202(class_1304 slot) { return new class_10217(slot); }

    public static final class class_10217 {
        private final class_1304 slot;
        private class_6880<class_3414> equipSound;
        private class_5321<class_10394> assetId;
        class_10217(class_1304 slot) { this.slot = slot; }

        public class_10217 method_64205(class_6880<class_3414> sound) { equipSound = sound; return this; }
        public class_10217 method_64204(class_5321<class_10394> asset) { assetId = asset; return this; }
        public class_10192 method_64203() { return new class_10192(slot, equipSound, assetId); }
    }
}
