// Stand-in for Minecraft's LivingEntity: a mob or player that can throw a ball or be caught.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public LivingEntity(Level level) {
        super(level);
    }
}
