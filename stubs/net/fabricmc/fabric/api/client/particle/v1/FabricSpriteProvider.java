// Stand-in for Fabric API's FabricSpriteProvider: a particle's textures.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_4002;

public record FabricSpriteProvider(List<class_2960> getSprites) implements class_4002 { }
