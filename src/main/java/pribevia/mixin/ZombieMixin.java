/*
 * Turns some freshly spawned zombies into miners by injecting at the end of the spawn-finalisation
 * method. The chance depends on the dimension key and on depth, and it is rolled once. A winner
 * gets the mining helmet and a pickaxe, each with its own drop chance. The pickaxe is rolled as
 * diamond or not, then given random wear, and may be enchanted at a level range that depends on
 * its material.
 */
package pribevia.mixin;

import pribevia.ModItems;

import java.util.Optional;

import net.minecraft.class_1266;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1315;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adds rare miner zombies equipped with pickaxes and mining helmets.
 */
@Mixin(class_1642.class)
abstract class ZombieMixin {
	private static final float DIAMOND_PICKAXE_CHANCE = 0.16F;
	private static final float ENCHANTED_PICKAXE_CHANCE = 0.22F;
	private static final float DIAMOND_ENCHANT_BONUS = 0.12F;
	private static final float PICKAXE_DROP_CHANCE = 0.085F;

	@Inject(method = "method_5943", at = @At("TAIL"))
	private void pribeVia$giveMinerHelmet(
		class_5425 level,
		class_1266 difficulty,
		class_3730 reason,
		class_1315 groupData,
		CallbackInfoReturnable<class_1315> cir
	) {
		class_1642 zombie = (class_1642) (Object) this;

		// Only this exact entity type counts, so subclasses sharing the zombie class are excluded,
		// as are conversions.
		if (zombie.method_5864() != class_1299.field_6051 || reason == class_3730.field_16468) {
			return;
		}

		// A zombie that already wears a head item keeps it and never becomes a miner.
		if (!zombie.method_6118(class_1304.field_6169).method_7960()) {
			return;
		}

		float chance = getMinerZombieChance(level, zombie);

		// The roll passes only when nextFloat is below the chance. A chance of 0.12 therefore
		// converts about 12% of eligible spawns, and a chance of 0 skips the roll entirely.
		if (chance <= 0.0F || zombie.method_59922().method_43057() >= chance) {
			return;
		}

		zombie.method_5673(class_1304.field_6169, new class_1799(ModItems.MINING_HELMET));
		zombie.method_5946(class_1304.field_6169, 0.35F);
		zombie.method_5673(class_1304.field_6173, createMinerPickaxe(zombie, level, difficulty));
		zombie.method_5946(class_1304.field_6173, PICKAXE_DROP_CHANCE);
	}

	/**
	 * One dimension key gets a flat 0.08 regardless of position. Elsewhere, surface spawns get 0.
	 * Underground spawns get 0.12 below Y 0, 0.08 below Y 32, and 0.04 otherwise.
	 */
	private static float getMinerZombieChance(class_5425 level, class_1642 zombie) {
		if (zombie.method_73183().method_27983() == class_1937.field_25180) {
			return 0.08F;
		}

		class_2338 pos = zombie.method_24515();
		// Underground means either the position has no open sky or it sits more than 8 blocks
		// below sea level.
		boolean underground = !level.method_8311(pos) || pos.method_10264() < zombie.method_73183().method_8615() - 8;

		if (!underground) {
			return 0.0F;
		}

		if (pos.method_10264() < 0) {
			return 0.12F;
		}

		if (pos.method_10264() < 32) {
			return 0.08F;
		}

		return 0.04F;
	}

	private static class_1799 createMinerPickaxe(
		class_1642 zombie,
		class_5425 level,
		class_1266 difficulty
	) {
		boolean diamond = zombie.method_59922().method_43057() < DIAMOND_PICKAXE_CHANCE;
		class_1799 pickaxe = new class_1799(diamond ? class_1802.field_8377 : class_1802.field_8403);
		applySpawnWear(zombie, pickaxe);

		// Diamond pickaxes are enchanted with a 0.34 chance and others with 0.22. The levels are
		// 12 to 19 for diamond and 6 to 13 otherwise.
		float enchantChance = ENCHANTED_PICKAXE_CHANCE + (diamond ? DIAMOND_ENCHANT_BONUS : 0.0F);

		if (zombie.method_59922().method_43057() < enchantChance) {
			int enchantmentLevel = diamond
				? 12 + zombie.method_59922().method_43048(8)
				: 6 + zombie.method_59922().method_43048(8);
			pickaxe = class_1890.method_60133(zombie.method_59922(), pickaxe, enchantmentLevel, level.method_30349(), Optional.empty());
		}

		return pickaxe;
	}

	/**
	 * Items with a max damage of 1 or less are left untouched. For max damage 100, the wear lands
	 * between 20 and 75, and the cap at maxDamage minus 1 keeps the tool from spawning broken.
	 */
	private static void applySpawnWear(class_1642 zombie, class_1799 stack) {
		int maxDamage = stack.method_7936();
		if (maxDamage <= 1) {
			return;
		}

		int minWear = Math.max(1, maxDamage / 5);
		int maxWear = Math.max(minWear, maxDamage * 3 / 4);
		int damage = minWear + zombie.method_59922().method_43048(maxWear - minWear + 1);
		stack.method_7974(Math.min(maxDamage - 1, damage));
	}
}
