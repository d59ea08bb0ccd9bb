// Stand-in for NeoForge's ProjectileImpactEvent: a projectile reaching a target; cancelling stops the hit.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class ProjectileImpactEvent extends Event implements ICancellableEvent {
    private final Projectile projectile;
    private final EntityHitResult rayTraceResult;

    public ProjectileImpactEvent(Projectile projectile, EntityHitResult rayTraceResult) {
        this.projectile = projectile;
        this.rayTraceResult = rayTraceResult;
    }

    public Projectile getProjectile() {
        return projectile;
    }

    public EntityHitResult getRayTraceResult() {
        return rayTraceResult;
    }
}
