// Stand-in for NeoForge's PlayerEvent: events about a player, such as logging in.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public class PlayerEvent extends Event {
    private final LivingEntity entity;

    public PlayerEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(LivingEntity entity) {
            super(entity);
        }
    }
}
