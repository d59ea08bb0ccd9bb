// Stand-in for Cobblemon's CatchRateModifier: how a Poké Ball changes a Pokémon's catch rate.
package com.cobblemon.mod.common.api.pokeball.catching;

import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.world.entity.LivingEntity;

public interface CatchRateModifier {
    float value(LivingEntity thrower, Pokemon pokemon);

    float modifyCatchRate(float currentCatchRate, LivingEntity thrower, Pokemon pokemon);

    enum Behavior { MULTIPLY }
}
