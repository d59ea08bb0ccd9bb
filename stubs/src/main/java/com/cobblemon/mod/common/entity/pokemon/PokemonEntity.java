// Stand-in for Cobblemon's PokemonEntity: a Pokémon out in the world, with its aspects and battle state.
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.battles.BattleRegistry;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PokemonEntity extends LivingEntity {
    private final Pokemon pokemon;
    private final Set<String> aspects = new HashSet<>();

    public PokemonEntity(Level level, Pokemon pokemon) {
        super(level);
        this.pokemon = pokemon;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    public Set<String> getAspects() {
        return aspects;
    }

    /**
     * Cobblemon reads a stored battle id, while this stub searches the registry on each call.
     */
    public boolean isBattling() {
        return BattleRegistry.getBattleByParticipatingPokemon(this) != null;
    }
}
