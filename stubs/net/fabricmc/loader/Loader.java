// Stand-in for Fabric Loader: the agent that applies the mixins, and the call that starts the mod.
package net.fabricmc.loader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Loader implements ClassFileTransformer {
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/",
        "com/google/", "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/", "org/slf4j/", "net/fabricmc/loader/"};
    private static boolean started;

    /** Bootstraps Mixin with the configs of fabric.mod.json; weaves each class loaded after. */
    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        System.setProperty("mixin.service", MixinService.class.getName());
        MixinBootstrap.init();
        for (JsonElement config : modJson().getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new Loader());
    }

    /** Creates and calls the main entrypoints, then the client ones; once per JVM. */
    public static synchronized void start() throws ReflectiveOperationException {
        if (started) {
            return;
        }
        started = true;
        JsonObject entrypoints = modJson().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        // Client entrypoints always run too, as on a Fabric client, while a Fabric dedicated
        // server skips them.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static Object create(JsonElement name) throws ReflectiveOperationException {
        // Takes each entry only as a class with a no-arg constructor; Fabric also accepts
        // Class::member references.
        return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
    }

    private static JsonObject modJson() {
        return json("fabric.mod.json");
    }

    /** A JSON file on the class path, or null where there is none. */
    public static JsonObject json(String path) {
        InputStream in = ClassLoader.getSystemResourceAsStream(path);
        return in == null ? null : new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (loader == null || name == null) {
            return null;
        }
        for (String prefix : SKIPPED) {
            if (name.startsWith(prefix)) {
                return null;
            }
        }
        try {
            String dotted = name.replace('/', '.');
            return MixinService.transformer.transformClassBytes(dotted, dotted, bytes);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
