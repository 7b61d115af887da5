/*
 * Registers one sparkle particle factory for each of the three prospecting tiers, mapping each
 * particle type to a ProspectingSparkleParticle.Provider bound to its rarity. The particle's size
 * and lifetime then differ by tier.
 */
package pribevia.client;

import pribevia.ModParticles;
import pribevia.ProspectingRarity;
import pribevia.client.particle.ProspectingSparkleParticle;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

/**
 * Client-side Fabric entrypoint for particle factory registration.
 */
@Environment(EnvType.CLIENT)
public final class PribeViaClient implements ClientModInitializer {
	/**
	 * Registers sparkle particle factories for each prospecting tier.
	 */
	@Override
	public void onInitializeClient() {
		// Each lambda receives the sprite set for its particle type and fixes the tier, so the
		// same Provider class yields tier-specific particles without separate particle classes.
		ParticleFactoryRegistry.getInstance().register(ModParticles.COMMON_SPARKLE, spriteProvider ->
			new ProspectingSparkleParticle.Provider(spriteProvider, ProspectingRarity.COMMON));
		ParticleFactoryRegistry.getInstance().register(ModParticles.UNCOMMON_SPARKLE, spriteProvider ->
			new ProspectingSparkleParticle.Provider(spriteProvider, ProspectingRarity.UNCOMMON));
		ParticleFactoryRegistry.getInstance().register(ModParticles.RARE_SPARKLE, spriteProvider ->
			new ProspectingSparkleParticle.Provider(spriteProvider, ProspectingRarity.RARE));
	}
}
