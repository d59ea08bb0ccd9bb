// Stand-in for Cobblemon's PokeBalls registry: every ball the mod names with a plain built-in multiplier.
package com.cobblemon.mod.common.api.pokeball;

import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.pokeball.PokeBall;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class PokeBalls {
    /** Made anew by the host at each start, with unpatched balls. */
    public static PokeBalls INSTANCE = new PokeBalls();

    private final Map<String, PokeBall> balls = new LinkedHashMap<>();

    public PokeBalls() {
        register(1.0f, "poke_ball", "slate_ball", "azure_ball", "verdant_ball", "roseate_ball", "citrine_ball",
                "friend_ball", "luxury_ball", "premier_ball", "heal_ball", "cherish_ball", "ancient_poke_ball",
                "ancient_citrine_ball", "ancient_verdant_ball", "ancient_azure_ball", "ancient_roseate_ball",
                "ancient_slate_ball", "ancient_ivory_ball", "ancient_heavy_ball", "ancient_feather_ball");
        register(1.5f, "great_ball", "sport_ball", "ancient_great_ball", "ancient_leaden_ball", "ancient_wing_ball");
        register(2.0f, "ultra_ball", "ancient_ultra_ball", "ancient_gigaton_ball", "ancient_jet_ball");
        // Cobblemon's conditional balls, here without their conditions
        register(1.0f, "safari_ball", "fast_ball", "level_ball", "lure_ball", "heavy_ball", "love_ball", "moon_ball",
                "net_ball", "dive_ball", "nest_ball", "repeat_ball", "timer_ball", "dusk_ball", "quick_ball",
                "park_ball", "dream_ball", "beast_ball");
        // always capture
        register(Float.POSITIVE_INFINITY, "master_ball", "ancient_origin_ball");
    }

    private void register(float multiplier, String... names) {
        for (String name : names) {
            balls.put(name, new PokeBall(ResourceLocation.fromNamespaceAndPath("cobblemon", name), new Multiplier(multiplier)));
        }
    }

    public static Collection<PokeBall> all() {
        return INSTANCE.balls.values();
    }

    public static PokeBall getPokeBall(String name) {
        return INSTANCE.balls.get(name);
    }

    private record Multiplier(float multiplier) implements CatchRateModifier {
        @Override
        public float value(LivingEntity thrower, Pokemon pokemon) {
            // Both arguments are ignored here. In Cobblemon, the modifiers of conditional balls
            // such as the level ball read the thrower's battle and the Pokémon.
            return multiplier;
        }

        @Override
        public float modifyCatchRate(float currentCatchRate, LivingEntity thrower, Pokemon pokemon) {
            return currentCatchRate * multiplier;
        }
    }
}
