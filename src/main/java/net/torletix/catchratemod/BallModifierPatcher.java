/*
 * Rewrites the catch rate modifier held by each registered Poké Ball at startup, so capture math
 * uses configured values instead of the built-in ones. patchAll walks PokeBalls.all(). A ball
 * listed in FIXED_ORIGINALS gets a flat ConfigMultiplierModifier, but only when its configured
 * number differs from the stored default. Any other ball gets a per-ball conditional modifier from
 * getConditionalReplacement, or keeps its own when none exists. replaceModifier writes the private
 * catchRateModifier field of that PokeBall instance in place, so the change applies to every later
 * use of that instance.
 */
package net.torletix.catchratemod;

import com.cobblemon.mod.common.api.pokeball.PokeBalls;
import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.pokeball.PokeBall;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import net.torletix.catchratemod.modifiers.BeastBallModifier;
import net.torletix.catchratemod.modifiers.DiveBallModifier;
import net.torletix.catchratemod.modifiers.DreamBallModifier;
import net.torletix.catchratemod.modifiers.DuskBallModifier;
import net.torletix.catchratemod.modifiers.FastBallModifier;
import net.torletix.catchratemod.modifiers.HeavyBallModifier;
import net.torletix.catchratemod.modifiers.LevelBallModifier;
import net.torletix.catchratemod.modifiers.LoveBallModifier;
import net.torletix.catchratemod.modifiers.LureBallModifier;
import net.torletix.catchratemod.modifiers.MoonBallModifier;
import net.torletix.catchratemod.modifiers.NestBallModifier;
import net.torletix.catchratemod.modifiers.NetBallModifier;
import net.torletix.catchratemod.modifiers.ParkBallModifier;
import net.torletix.catchratemod.modifiers.QuickBallModifier;
import net.torletix.catchratemod.modifiers.RepeatBallModifier;
import net.torletix.catchratemod.modifiers.SafariBallModifier;
import net.torletix.catchratemod.modifiers.TimerBallModifier;

public class BallModifierPatcher {
    /**
     * Default flat multipliers for balls whose modifier is a constant. They mark which balls get a
     * flat replacement and give the baseline that decides whether a configured value changed
     * anything. Map.ofEntries rejects duplicate keys at class load, and the map is immutable.
     */
    private static final Map<String, Double> FIXED_ORIGINALS = Map.ofEntries(
        // Standard
        Map.entry("poke_ball", 1.0),
        Map.entry("slate_ball", 1.0),
        Map.entry("azure_ball", 1.0),
        Map.entry("verdant_ball", 1.0),
        Map.entry("roseate_ball", 1.0),
        Map.entry("citrine_ball", 1.0),
        Map.entry("great_ball", 1.5),
        Map.entry("ultra_ball", 2.0),
        Map.entry("sport_ball", 1.5),
        Map.entry("friend_ball", 1.0),
        Map.entry("luxury_ball", 1.0),
        Map.entry("premier_ball", 1.0),
        Map.entry("heal_ball", 1.0),
        Map.entry("cherish_ball", 1.0),
        // Ancient Standard
        Map.entry("ancient_poke_ball", 1.0),
        Map.entry("ancient_citrine_ball", 1.0),
        Map.entry("ancient_verdant_ball", 1.0),
        Map.entry("ancient_azure_ball", 1.0),
        Map.entry("ancient_roseate_ball", 1.0),
        Map.entry("ancient_slate_ball", 1.0),
        Map.entry("ancient_ivory_ball", 1.0),
        Map.entry("ancient_great_ball", 1.5),
        Map.entry("ancient_ultra_ball", 2.0),
        // Ancient Special with fixed multipliers
        Map.entry("ancient_heavy_ball", 1.0),
        Map.entry("ancient_leaden_ball", 1.5),
        Map.entry("ancient_gigaton_ball", 2.0),
        Map.entry("ancient_feather_ball", 1.0),
        Map.entry("ancient_wing_ball", 1.5),
        Map.entry("ancient_jet_ball", 2.0)
    );

    /**
     * Patches all Pokeball catch rate modifiers based on config values.
     */
    public static void patchAll() {
        // Each ball is patched inside its own try, so a ball that fails is logged and the loop
        // carries on with the rest.
        for (PokeBall ball : PokeBalls.all()) {
            // Only the path of the ball's identifier is used, so the namespace plays no part in
            // config lookups or in choosing a replacement.
            String path = ball.getName().getPath();
            try {
                if (FIXED_ORIGINALS.containsKey(path)) {
                    double original = FIXED_ORIGINALS.get(path);
                    double configValue = Config.getConfigValue(path);
                    // Only replace modifier if config value differs from original
                    if (configValue != original) {
                        // The configured double is narrowed to float. For example 1.75 stays
                        // exact, but values finer than float precision are rounded.
                        replaceModifier(ball, new ConfigMultiplierModifier((float) configValue), path);
                        CatchRateModCommon.LOGGER.info("Patched {}: multiplier {} -> {}", path, original, configValue);
                    }
                } else {
                    // Balls absent from the fixed map fall through to the conditional
                    // replacements. A null result leaves the ball's existing modifier in place.
                    CatchRateModifier replacement = getConditionalReplacement(path);
                    if (replacement != null) {
                        replaceModifier(ball, replacement, path);
                        CatchRateModCommon.LOGGER.info("Patched {}: replaced conditional logic", path);
                    }
                }
            } catch (Exception e) {
                // Only the exception message is logged, not the stack trace.
                CatchRateModCommon.LOGGER.error("Failed to patch ball {}: {}", path, e.getMessage());
            }
        }
    }

    /**
     * Returns a fresh modifier instance on each call, or null for any path without a dedicated
     * class; patchAll treats null as "leave unchanged".
     */
    private static CatchRateModifier getConditionalReplacement(String path) {
        return switch (path) {
            case "safari_ball" -> new SafariBallModifier();
            case "fast_ball" -> new FastBallModifier();
            case "level_ball" -> new LevelBallModifier();
            case "lure_ball" -> new LureBallModifier();
            case "heavy_ball" -> new HeavyBallModifier();
            case "love_ball" -> new LoveBallModifier();
            case "moon_ball" -> new MoonBallModifier();
            case "net_ball" -> new NetBallModifier();
            case "dive_ball" -> new DiveBallModifier();
            case "nest_ball" -> new NestBallModifier();
            case "repeat_ball" -> new RepeatBallModifier();
            case "timer_ball" -> new TimerBallModifier();
            case "dusk_ball" -> new DuskBallModifier();
            case "quick_ball" -> new QuickBallModifier();
            case "park_ball" -> new ParkBallModifier();
            case "dream_ball" -> new DreamBallModifier();
            case "beast_ball" -> new BeastBallModifier();
            default -> null;
        };
    }

    /**
     * Replaces the catchRateModifier field on a PokeBall instance.
     * Tries a VarHandle first and falls back to the reflective Field API,
     * clearing the final modifier if possible.
     */
    private static void replaceModifier(PokeBall ball, CatchRateModifier replacement, String path) {
        try {
            // privateLookupIn yields a lookup with private access to PokeBall, which findVarHandle
            // needs to reach the private field.
            var lookup = MethodHandles.privateLookupIn(PokeBall.class, MethodHandles.lookup());
            VarHandle handle = lookup.findVarHandle(PokeBall.class, "catchRateModifier", CatchRateModifier.class);
            // A VarHandle on a final instance field is read-only, so set throws and control moves
            // to the reflective fallback. Throwable is caught so that errors also take that route.
            handle.set(ball, replacement);
        } catch (Throwable e) {
            // Fallback: remove final modifier and use reflective Field API
            try {
                Field field = PokeBall.class.getDeclaredField("catchRateModifier");
                // If setAccessible throws, the outer catch wraps the failure with the ball path.
                field.setAccessible(true);
                int modifiers = field.getModifiers();
                if (Modifier.isFinal(modifiers)) {
                    try {
                        Field modifiersField = Field.class.getDeclaredField("modifiers");
                        modifiersField.setAccessible(true);
                        // Clears only the FINAL bit in the Field object's modifiers and keeps the
                        // visibility bits.
                        modifiersField.setInt(field, modifiers & ~Modifier.FINAL);
                    } catch (Exception ignored) {
                        // Clearing the final flag may fail; try setting the field anyway
                    }
                }
                // Reached whether or not the FINAL bit was cleared.
                field.set(ball, replacement);
            } catch (Exception ee) {
                // The ball path goes into the message so that patchAll's error line names the
                // ball.
                throw new RuntimeException("Reflection failed for " + path, ee);
            }
        }
    }
}
