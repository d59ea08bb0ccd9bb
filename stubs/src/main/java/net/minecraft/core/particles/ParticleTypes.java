// Stand-in for Minecraft's ParticleTypes: the particles the mod spawns.
package net.minecraft.core.particles;

public enum ParticleTypes { SMOKE, LARGE_SMOKE }
