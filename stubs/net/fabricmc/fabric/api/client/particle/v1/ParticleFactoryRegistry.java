// Stand-in for Fabric API's ParticleFactoryRegistry; builds factories with assets/<ns>/particles/<path>.json.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.loader.Loader;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_707;
import net.minecraft.class_7923;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
    private final Map<class_2400, PendingParticleFactory<class_2400>> factories = new HashMap<>();

    public static ParticleFactoryRegistry getInstance() { return INSTANCE; }
    public void register(class_2400 type, PendingParticleFactory<class_2400> factory) { factories.put(type, factory); }

    /** The factory of a registered type; fails when the type has no particle definition. */
    public class_707<class_2400> getFactory(class_2400 type) {
        // Fabric's registry has no such lookup; here each call reads the JSON again and builds a
        // new factory from the texture ids it lists.
        class_2960 id = class_7923.field_41180.method_10221(type);
        String path = "assets/" + id.method_12836() + "/particles/" + id.method_12832() + ".json";
        JsonObject definition = Loader.json(path);
        if (definition == null) {
            throw new IllegalStateException("Missing particle definition " + path);
        }
        List<class_2960> sprites = new ArrayList<>();
        for (JsonElement texture : definition.getAsJsonArray("textures")) {
            sprites.add(class_2960.method_60654(texture.getAsString()));
        }
        return factories.get(type).create(new FabricSpriteProvider(sprites));
    }

    public interface PendingParticleFactory<T> {
        class_707<T> create(FabricSpriteProvider provider);
    }
}
