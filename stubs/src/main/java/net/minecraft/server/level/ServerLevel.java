// Stand-in for Minecraft's ServerLevel: keeps and logs the particles and sounds sent in it.
package net.minecraft.server.level;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.slf4j.Logger;

public class ServerLevel extends Level {
    private static final Logger LOGGER = LogUtils.getLogger();
    public final List<String> effects = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    /**
     * Records and logs a line only, ignoring spread and speed; Minecraft sends particle packets to
     * nearby players.
     */
    public void sendParticles(ParticleTypes type, double x, double y, double z, int count,
                              double xDist, double yDist, double zDist, double speed) {
        effect(String.format("particles %s x%d at (%.1f, %.1f, %.1f)", type, count, x, y, z));
    }

    public void playSound(Entity except, double x, double y, double z, SoundEvents sound, SoundSource source,
                          float volume, float pitch) {
        effect(String.format("sound %s (%s) at (%.1f, %.1f, %.1f)", sound, source, x, y, z));
    }

    private void effect(String effect) {
        effects.add(effect);
        LOGGER.info("Level: {}", effect);
    }
}
