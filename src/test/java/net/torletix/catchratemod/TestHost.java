package net.torletix.catchratemod;

import com.cobblemon.mod.common.api.pokeball.PokeBalls;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import example.ExampleHost;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.function.Executable;

/** Starts the mod through the example host in a game directory, as a fresh game would. */
final class TestHost {
    /**
     * Config's public fields as they stand when this class loads, before any start; each is read
     * with a null instance, so each must be static.
     */
    private static final Map<Field, Object> DEFAULTS = new HashMap<>();

    static {
        try {
            for (Field field : Config.class.getFields()) {
                DEFAULTS.put(field, field.get(null));
            }
        } catch (IllegalAccessException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Loads the mod with this config text (null: the mod writes its default file). */
    static void load(Path gameDir, String toml) throws Exception {
        // a fresh game has the mod's default values, whatever an earlier start in this JVM read
        for (Map.Entry<Field, Object> entry : DEFAULTS.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
        if (toml != null) {
            Path file = gameDir.resolve("config/catchratemod/catchratemod.toml");
            Files.createDirectories(file.getParent());
            Files.writeString(file, toml);
        }
        ExampleHost.load(gameDir);
        LangManager.ensureLoaded();
    }

    static float multiplier(String ball, LivingEntity thrower, PokemonEntity target) {
        // The ball's modifier as Cobblemon would apply it: the thrower, which may be null, and the
        // target's Pokémon.
        return PokeBalls.getPokeBall(ball).getCatchRateModifier().value(thrower, target.getPokemon());
    }

    /** What is logged while the action runs. */
    static String log(Executable action) throws Throwable {
        // Only System.err is captured, including anything other threads write meanwhile; it is
        // restored even when the action throws.
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            action.execute();
        } finally {
            System.setErr(err);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
