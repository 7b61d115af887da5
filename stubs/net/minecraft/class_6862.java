// Stand-in for Minecraft's TagKey: members from data/<ns>/tags/<registry>/<path>.json.
package net.minecraft;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.loader.Loader;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
    private static final Map<class_6862<?>, Set<class_2960>> MEMBERS = new ConcurrentHashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    /**
     * Reads the tag's JSON file on first use and caches it, while a Minecraft TagKey holds no
     * members and the registry binds them when data loads.
     */
    public boolean contains(class_2960 member) { return MEMBERS.computeIfAbsent(this, class_6862::read).contains(member); }

    private static Set<class_2960> read(class_6862<?> tag) {
        Set<class_2960> members = new HashSet<>();
        JsonObject file = Loader.json("data/" + tag.id.method_12836() + "/tags/" + tag.registry.method_29177().method_12832() + "/" + tag.id.method_12832() + ".json");
        if (file != null) {
            for (JsonElement value : file.getAsJsonArray("values")) {
                members.add(class_2960.method_60654(value.getAsString()));
            }
        }
        return members;
    }

    @Override
    public String toString() { return "#" + id; }
}
