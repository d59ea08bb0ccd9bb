// Stand-in for Cobblemon's PokedexManager: one player's Pokédex.
package com.cobblemon.mod.common.api.pokedex;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class PokedexManager {
    private final Map<ResourceLocation, PokedexEntryProgress> knowledge = new ConcurrentHashMap<>();

    public PokedexEntryProgress getKnowledgeForSpecies(ResourceLocation species) {
        return knowledge.getOrDefault(species, PokedexEntryProgress.NONE);
    }

    public void setKnowledge(ResourceLocation species, PokedexEntryProgress progress) {
        knowledge.put(species, progress);
    }
}
