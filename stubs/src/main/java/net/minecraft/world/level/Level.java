// Stand-in for Minecraft's Level: day time, raw light and biomes, as the host sets them.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.biome.Biome;

public class Level {
    private final boolean clientSide;
    private final Map<BlockPos, Integer> rawBrightness = new HashMap<>();
    private final Map<BlockPos, Biome> biomes = new HashMap<>();
    private long dayTime;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** 0 is the full moon; the phase moves on each day of eight. */
    public int getMoonPhase() {
        return (int) (dayTime / 24000 % 8);
    }

    /** Sky and block light at a block, 15 where the host set none. */
    public int getMaxLocalRawBrightness(BlockPos pos) {
        return rawBrightness.getOrDefault(pos, 15);
    }

    public void setRawBrightness(BlockPos pos, int brightness) {
        rawBrightness.put(pos, brightness);
    }

    /** The biome at a block, one with no tags where the host set none. */
    public Biome getBiome(BlockPos pos) {
        return biomes.getOrDefault(pos, new Biome(Set.of()));
    }

    public void setBiome(BlockPos pos, Biome biome) {
        biomes.put(pos, biome);
    }
}
