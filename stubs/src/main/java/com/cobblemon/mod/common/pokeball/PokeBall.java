// Stand-in for Cobblemon's PokeBall: a ball's name, whether it is ancient, and its catch-rate modifier.
package com.cobblemon.mod.common.pokeball;

import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;

import net.minecraft.resources.ResourceLocation;

public class PokeBall {
    private final ResourceLocation name;
    private final CatchRateModifier catchRateModifier;

    public PokeBall(ResourceLocation name, CatchRateModifier catchRateModifier) {
        this.name = name;
        this.catchRateModifier = catchRateModifier;
    }

    public ResourceLocation getName() {
        return name;
    }

    /**
     * Cobblemon stores this; here a name prefix decides.
     */
    public boolean getAncient() {
        return name.getPath().startsWith("ancient_");
    }

    public CatchRateModifier getCatchRateModifier() {
        return catchRateModifier;
    }
}
