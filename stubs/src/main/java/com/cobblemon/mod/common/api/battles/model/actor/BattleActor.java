// Stand-in for Cobblemon's BattleActor: one side of a battle, a player's or a wild Pokémon's, and its active Pokémon.
package com.cobblemon.mod.common.api.battles.model.actor;

import com.cobblemon.mod.common.battles.ActiveBattlePokemon;
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class BattleActor {
    private final ServerPlayer player;
    private final List<ActiveBattlePokemon> activePokemon;

    /** A player's side (player set) or a wild side (player null) with these Pokémon on the field. */
    public BattleActor(ServerPlayer player, List<Pokemon> active) {
        this.player = player;
        this.activePokemon = active.stream().map(p -> new ActiveBattlePokemon(new BattlePokemon(p))).toList();
    }

    public Iterable<ActiveBattlePokemon> getActivePokemon() {
        return activePokemon;
    }

    public boolean isForPlayer(ServerPlayer player) {
        return this.player != null && this.player == player;
    }

    public boolean isForPokemon(PokemonEntity entity) {
        return entity != null && activePokemon.stream()
                .anyMatch(active -> active.getBattlePokemon().getOriginalPokemon().getEntity() == entity);
    }
}
