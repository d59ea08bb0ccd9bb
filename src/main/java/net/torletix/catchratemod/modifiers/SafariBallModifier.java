/*
 * Scales a catch rate by one of two configured factors, chosen by whether the Pokémon's entity is
 * currently battling. modifyCatchRate multiplies the incoming rate by value(), behavior reports
 * MULTIPLY, and isValid accepts every thrower and Pokémon.
 */
package net.torletix.catchratemod.modifiers;

import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.world.entity.LivingEntity;
import net.torletix.catchratemod.Config;

public class SafariBallModifier implements CatchRateModifier {

    @Override
    public float value(LivingEntity thrower, Pokemon pokemon) {
        if (pokemon.getEntity() instanceof PokemonEntity pokemonEntity) {
            return pokemonEntity.isBattling() ? (float) Config.SAFARI_BALL_BATTLE : (float) Config.SAFARI_BALL_OUTSIDE;
        }

        // When getEntity() yields no PokemonEntity, the factor 1.0 leaves the rate unchanged.
        return 1.0F;
    }

    public Behavior behavior(LivingEntity thrower, Pokemon pokemon) {
        return Behavior.MULTIPLY;
    }

    public boolean isValid(LivingEntity thrower, Pokemon pokemon) {
        return true;
    }

    public float modifyCatchRate(float currentCatchRate, LivingEntity thrower, Pokemon pokemon) {
        return currentCatchRate * value(thrower, pokemon);
    }
}
