// Stand-in for Cobblemon's Species: a species' name, identifier and catch rate.
package com.cobblemon.mod.common.pokemon;

import net.minecraft.resources.ResourceLocation;

public class Species {
    private final String name;
    private final int catchRate;

    public Species(String name, int catchRate) {
        this.name = name;
        this.catchRate = catchRate;
    }

    public String getName() {
        return name;
    }

    /**
     * Built from the lowercased name here; Cobblemon stores it.
     */
    public ResourceLocation getResourceIdentifier() {
        return ResourceLocation.fromNamespaceAndPath("cobblemon", name.toLowerCase());
    }

    public int getCatchRate() {
        return catchRate;
    }
}
