/*
 * Draws an extra full-bright texture over the mining helmet after the normal armor piece is
 * rendered. It reuses the layer's own head armor model and render state, so the overlay follows
 * the same pose as the helmet underneath.
 */
package pribevia.mixin.client;

import pribevia.PribeVia;
import pribevia.ModItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10034;
import net.minecraft.class_11659;
import net.minecraft.class_11677;
import net.minecraft.class_12249;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_572;
import net.minecraft.class_970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The type parameters mirror those of the target layer, so the shadowed model sets and the render
 * state keep their real types.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_970.class)
abstract class HumanoidArmorLayerMixin<S extends class_10034, M extends class_572<S>, A extends class_572<S>> {
	/**
	 * This is the packed light value with maximum block and sky light. Using it in place of the
	 * incoming light keeps the overlay lit in darkness.
	 */
	private static final int FULL_BRIGHT = 0xF000F0;
	private static final class_2960 OVERLAY_TEXTURE = PribeVia.id("textures/entity/equipment/humanoid/mining_layer_1_overlay.png");

	@Shadow
	private class_11677<A> field_61804;

	@Shadow
	private class_11677<A> field_61805;

	@Inject(method = "method_4169", at = @At("TAIL"))
	private void pribeVia$renderMiningHelmetOverlay(
		class_4587 poseStack,
		class_11659 submitNodeCollector,
		class_1799 itemStack,
		class_1304 equipmentSlot,
		int light,
		S humanoidRenderState,
		CallbackInfo ci
	) {
		// Only the head slot holding a stack accepted by ModItems.isMiningHelmet gets the overlay.
		// Every other armor piece returns with no extra draw.
		if (equipmentSlot != class_1304.field_6169 || !ModItems.isMiningHelmet(itemStack)) {
			return;
		}

		// The render state's boolean flag selects between the two shadowed model sets, so the
		// overlay uses the same model variant as the helmet drawn for this entity.
		class_11677<A> models = humanoidRenderState.field_53457 ? field_61805 : field_61804;
		A armorModel = models.method_72959(equipmentSlot);
		// The overlay is submitted at order 10000 with an opaque white tint and the default
		// overlay constant, so its texture colours are drawn unchanged.
		submitNodeCollector.method_73529(10000).method_73490(
			armorModel,
			humanoidRenderState,
			poseStack,
			class_12249.method_75966(OVERLAY_TEXTURE),
			FULL_BRIGHT,
			class_4608.field_21444,
			0xFFFFFFFF,
			null,
			humanoidRenderState.field_61821,
			null
		);
	}
}
