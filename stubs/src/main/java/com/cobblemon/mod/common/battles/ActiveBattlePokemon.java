// Stand-in for Cobblemon's ActiveBattlePokemon: a side's slot on the field and the Pokémon in it.
package com.cobblemon.mod.common.battles;

import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;

public record ActiveBattlePokemon(BattlePokemon battlePokemon) {
    public BattlePokemon getBattlePokemon() {
        return battlePokemon;
    }
}
