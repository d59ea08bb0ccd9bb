// Stand-in for Cobblemon's PokemonBattle: its sides and its turn, which the host advances.
package com.cobblemon.mod.common.api.battles.model;

import com.cobblemon.mod.common.api.battles.model.actor.BattleActor;

import java.util.List;

public class PokemonBattle {
    private final List<BattleActor> actors;
    private int turn = 1;

    public PokemonBattle(List<BattleActor> actors) {
        this.actors = actors;
    }

    public Iterable<BattleActor> getActors() {
        return actors;
    }

    public int getTurn() {
        return turn;
    }

    public void advanceTurn() {
        turn++;
    }
}
