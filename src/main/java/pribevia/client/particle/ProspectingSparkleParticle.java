/*
 * Defines a short-lived spark particle whose tier-dependent values come from two switches over
 * ProspectingRarity. A Provider captures the sprite set and the tier, and the particle manager
 * calls it to build each instance. The particle also replaces its movement step with a direct
 * bounding-box shift.
 */
package pribevia.client.particle;

import pribevia.ProspectingRarity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_708;

/**
 * Small client-side spark particle used by the prospecting feedback system.
 */
@Environment(EnvType.CLIENT)
public final class ProspectingSparkleParticle extends class_708 {
	private ProspectingSparkleParticle(
		class_638 level,
		double x,
		double y,
		double z,
		double xd,
		double yd,
		double zd,
		class_4002 sprites,
		ProspectingRarity rarity
	) {
		// The float from getScale is passed as the superclass constructor's float argument, so
		// this value grows with the tier.
		super(level, x, y, z, sprites, getScale(rarity));
		this.field_28786 = 0.88F;
		this.field_3844 = 0.0F;
		this.field_3862 = false;
		this.field_3852 = xd;
		// A small fixed upward drift of 0.01 is added to whatever vertical speed the spawner
		// supplies.
		this.field_3869 = yd + 0.01D;
		this.field_3850 = zd;
		this.field_62636 = 0.96F;
		// The field_3840 random is used here, so lifetime jitter is per particle and not per
		// Provider.
		this.field_3847 = getLifetime(rarity, this.field_3840);
		this.method_3093(0xFFFFFF);
	}

	private static float getScale(ProspectingRarity rarity) {
		return switch (rarity) {
			case COMMON -> 0.38F;
			case UNCOMMON -> 0.46F;
			case RARE -> 0.58F;
		};
	}

	/**
	 * The lifetime is the tier base plus 0 to 3 extra ticks. For example, COMMON lasts 10 to 13
	 * ticks and RARE lasts 14 to 17.
	 */
	private static int getLifetime(ProspectingRarity rarity, class_5819 random) {
		int base = switch (rarity) {
			case COMMON -> 10;
			case UNCOMMON -> 12;
			case RARE -> 14;
		};
		return base + random.method_43048(4);
	}

	/**
	 * Movement offsets the bounding box by the raw delta and then re-derives the position from it.
	 * No collision check runs in this override.
	 */
	@Override
	public void method_3069(double x, double y, double z) {
		this.method_3067(this.method_3064().method_989(x, y, z));
		this.method_3072();
	}

	@Environment(EnvType.CLIENT)
	public static final class Provider implements class_707<class_2400> {
		private final class_4002 sprites;
		private final ProspectingRarity rarity;

		public Provider(class_4002 sprites, ProspectingRarity rarity) {
			this.sprites = sprites;
			this.rarity = rarity;
		}

		/**
		 * The type and random arguments are ignored, and the tier comes only from the value
		 * captured at construction.
		 */
		@Override
		public class_703 method_3090(
			class_2400 type,
			class_638 level,
			double x,
			double y,
			double z,
			double xd,
			double yd,
			double zd,
			class_5819 random
		) {
			return new ProspectingSparkleParticle(level, x, y, z, xd, yd, zd, this.sprites, this.rarity);
		}
	}
}
