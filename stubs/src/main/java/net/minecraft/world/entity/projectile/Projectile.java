// Stand-in for Minecraft's Projectile: its owner, and a hit that NeoForge's impact event may cancel.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;

public class Projectile extends Entity {
    private final Entity owner;

    public Projectile(Level level, Entity owner) {
        super(level);
        this.owner = owner;
    }

    public Entity getOwner() {
        return owner;
    }

    /** Reaches the target: posts ProjectileImpactEvent; true if no listener cancelled it, so the hit goes on. */
    public boolean hit(Entity target) {
        setPos(target.getX(), target.getY(), target.getZ());
        return !NeoForge.EVENT_BUS.post(new ProjectileImpactEvent(this, new EntityHitResult(target))).isCanceled();
    }
}
