/*
 * Chooses a catch-rate factor from the weight of the target's form, in three tiers above a
 * configured default. modifyCatchRate multiplies the incoming rate by value; behavior and isValid
 * return constants.
 */
package net.torletix.catchratemod.modifiers;

import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.world.entity.LivingEntity;
import net.torletix.catchratemod.Config;

public class HeavyBallModifier implements CatchRateModifier {

    @Override
    public float value(LivingEntity thrower, Pokemon pokemon) {
        final float pokemonWeight = pokemon.getForm().getWeight();
        float multiplier = (float) Config.HEAVY_BALL_NORMAL;
        // Tests run from heaviest down, so a weight of 2500 stops at the 2000 branch rather than
        // the 1000 one; anything under 1000 keeps the normal factor.
        if (pokemonWeight >= 3000) {
            multiplier = (float) Config.HEAVY_BALL_3000G;
        } else if (pokemonWeight >= 2000) {
            multiplier = (float) Config.HEAVY_BALL_2000G;
        } else if (pokemonWeight >= 1000) {
            multiplier = (float) Config.HEAVY_BALL_1000G;
        }

        return multiplier;
    }

    public Behavior behavior(LivingEntity thrower, Pokemon pokemon) { return Behavior.MULTIPLY; }

    public float modifyCatchRate(float catchRate, LivingEntity thrower, Pokemon pokemon) {
        return catchRate * value(thrower, pokemon);
    }

    public boolean isValid(LivingEntity thrower, Pokemon pokemon) { return true; }
}
