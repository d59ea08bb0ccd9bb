// Stand-in for Cobblemon's FormData: a form's labels, base Speed, weight and types.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.api.types.ElementalType;

import java.util.List;
import java.util.Map;
import java.util.Set;

public record FormData(Set<String> labels, int baseSpeed, float weight, List<ElementalType> types) {
    public Set<String> getLabels() {
        return labels;
    }

    public Map<Stats, Integer> getBaseStats() {
        return Map.of(Stats.SPEED, baseSpeed);
    }

    /** In hectograms, as Cobblemon counts it. */
    public float getWeight() {
        return weight;
    }
}
