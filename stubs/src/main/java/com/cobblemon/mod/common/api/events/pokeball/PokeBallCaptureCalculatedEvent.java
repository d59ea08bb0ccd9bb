// Stand-in for Cobblemon's PokeBallCaptureCalculatedEvent: the outcome of a capture check.
package com.cobblemon.mod.common.api.events.pokeball;

import com.cobblemon.mod.common.api.pokeball.catching.CaptureContext;
import com.cobblemon.mod.common.entity.pokeball.EmptyPokeBallEntity;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

public record PokeBallCaptureCalculatedEvent(EmptyPokeBallEntity pokeBallEntity, PokemonEntity pokemonEntity,
                                             CaptureContext captureResult) {
    public EmptyPokeBallEntity getPokeBallEntity() {
        return pokeBallEntity;
    }

    public PokemonEntity getPokemonEntity() {
        return pokemonEntity;
    }

    public CaptureContext getCaptureResult() {
        return captureResult;
    }
}
