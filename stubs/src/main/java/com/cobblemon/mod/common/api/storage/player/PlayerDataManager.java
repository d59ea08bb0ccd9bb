// Stand-in for Cobblemon's player data store: each player's Pokédex by UUID.
package com.cobblemon.mod.common.api.storage.player;

import com.cobblemon.mod.common.api.pokedex.PokedexManager;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PlayerDataManager {
    private final Map<UUID, PokedexManager> pokedexes = new ConcurrentHashMap<>();

    public PokedexManager getPokedexData(UUID player) {
        return pokedexes.computeIfAbsent(player, id -> new PokedexManager());
    }
}
