// Stand-in for Minecraft's EntityHitResult: the entity a projectile reached.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public record EntityHitResult(Entity entity) {
    public Entity getEntity() {
        return entity;
    }
}
