// Stand-in for Cobblemon's PersistentStatusContainer: a Pokémon's lasting status.
package com.cobblemon.mod.common.pokemon.status;

import com.cobblemon.mod.common.api.pokemon.status.Statuses;

public record PersistentStatusContainer(Statuses status) {
    public Statuses getStatus() {
        return status;
    }
}
