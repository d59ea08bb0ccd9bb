/*
 * Chooses a catch-rate factor from whether the target's live entity is under water, between two
 * configured numbers. value computes it and modifyCatchRate multiplies the incoming rate by it;
 * behavior and isValid are constant.
 */
package net.torletix.catchratemod.modifiers;

import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.world.entity.LivingEntity;
import net.torletix.catchratemod.Config;

public class DiveBallModifier implements CatchRateModifier {

    @Override
    public float value(LivingEntity thrower, Pokemon pokemon) {
        float multiplier = 1f;
        // Only a Pokemon with a spawned PokemonEntity can be tested; with no entity, or one of
        // another type, the neutral 1 is returned.
        if (pokemon.getEntity() instanceof PokemonEntity pe) {
            multiplier = pe.isUnderWater() ? (float) Config.DIVE_BALL_UNDERWATER : (float) Config.DIVE_BALL_NORMAL;
        }
        return multiplier;
    }

    public Behavior behavior(LivingEntity thrower, Pokemon pokemon) { return Behavior.MULTIPLY; }

    public float modifyCatchRate(float catchRate, LivingEntity thrower, Pokemon pokemon) {
        return catchRate * value(thrower, pokemon);
    }

    public boolean isValid(LivingEntity thrower, Pokemon pokemon) { return true; }
}
