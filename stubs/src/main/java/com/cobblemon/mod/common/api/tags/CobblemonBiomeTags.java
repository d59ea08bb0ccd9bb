// Stand-in for Cobblemon's CobblemonBiomeTags: the biome tags the mod reads.
package com.cobblemon.mod.common.api.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public class CobblemonBiomeTags {
    /**
     * Only IS_TEMPERATE here; Cobblemon defines many more biome tags.
     */
    public static final TagKey<Biome> IS_TEMPERATE = new TagKey<>(ResourceLocation.fromNamespaceAndPath("cobblemon", "is_temperate"));
}
