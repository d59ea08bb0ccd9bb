// Stand-in for Cobblemon's BattleRegistry: the battles going on, started and ended by the host.
package com.cobblemon.mod.common.battles;

import com.cobblemon.mod.common.api.battles.model.PokemonBattle;
import com.cobblemon.mod.common.api.battles.model.actor.BattleActor;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Predicate;
import java.util.stream.StreamSupport;

import net.minecraft.server.level.ServerPlayer;

public class BattleRegistry {
    private static final Set<PokemonBattle> BATTLES = new CopyOnWriteArraySet<>();

    /**
     * Cobblemon's version takes a battle format and returns a start result that may be an error;
     * this stub needs no format and always starts the battle.
     */
    public static PokemonBattle startBattle(BattleActor side1, BattleActor side2) {
        PokemonBattle battle = new PokemonBattle(List.of(side1, side2));
        BATTLES.add(battle);
        return battle;
    }

    public static void closeBattle(PokemonBattle battle) {
        BATTLES.remove(battle);
    }

    public static PokemonBattle getBattleByParticipatingPlayer(ServerPlayer player) {
        return find(actor -> actor.isForPlayer(player));
    }

    public static PokemonBattle getBattleByParticipatingPokemon(PokemonEntity entity) {
        return find(actor -> actor.isForPokemon(entity));
    }

    private static PokemonBattle find(Predicate<BattleActor> side) {
        return BATTLES.stream()
                .filter(battle -> StreamSupport.stream(battle.getActors().spliterator(), false).anyMatch(side))
                .findFirst().orElse(null);
    }
}
