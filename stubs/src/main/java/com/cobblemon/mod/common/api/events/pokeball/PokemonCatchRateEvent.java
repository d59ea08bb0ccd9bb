// Stand-in for Cobblemon's PokemonCatchRateEvent: a ball about to be checked, with the species' catch rate.
package com.cobblemon.mod.common.api.events.pokeball;

import com.cobblemon.mod.common.entity.pokeball.EmptyPokeBallEntity;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import net.minecraft.world.entity.LivingEntity;

public record PokemonCatchRateEvent(LivingEntity thrower, EmptyPokeBallEntity pokeBallEntity,
                                    PokemonEntity pokemonEntity, float catchRate) {
    public LivingEntity getThrower() {
        return thrower;
    }

    public EmptyPokeBallEntity getPokeBallEntity() {
        return pokeBallEntity;
    }

    public PokemonEntity getPokemonEntity() {
        return pokemonEntity;
    }

    public float getCatchRate() {
        return catchRate;
    }
}
