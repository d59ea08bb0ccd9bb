// Stand-in for Minecraft's Biome: a biome and the tags it belongs to.
package net.minecraft.world.level.biome;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class Biome {
    private final Set<TagKey<Biome>> tags;

    public Biome(Set<TagKey<Biome>> tags) {
        this.tags = tags;
    }

    public boolean is(TagKey<Biome> tag) {
        return tags.contains(tag);
    }
}
