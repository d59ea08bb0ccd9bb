// Stand-in for Cobblemon's main object: its player data.
package com.cobblemon.mod.common;

import com.cobblemon.mod.common.api.storage.player.PlayerDataManager;

public class Cobblemon {
    public static final Cobblemon INSTANCE = new Cobblemon();
    private final PlayerDataManager playerDataManager = new PlayerDataManager();

    public PlayerDataManager getPlayerDataManager() {
        return playerDataManager;
    }
}
