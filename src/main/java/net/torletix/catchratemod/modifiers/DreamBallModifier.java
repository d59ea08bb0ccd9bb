/*
 * Chooses a catch-rate factor from the target's persistent status: one configured number when it
 * sleeps, another otherwise. modifyCatchRate multiplies the incoming rate by value, and the
 * remaining methods return constants.
 */
package net.torletix.catchratemod.modifiers;

import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.api.pokemon.status.Statuses;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.status.PersistentStatusContainer;

import net.minecraft.world.entity.LivingEntity;
import net.torletix.catchratemod.Config;

public class DreamBallModifier implements CatchRateModifier {

    @Override
    public float value(LivingEntity thrower, Pokemon pokemon) {
        final PersistentStatusContainer status = pokemon.getStatus();
        // A null status container counts as awake, as does any status other than SLEEP, so only a
        // confirmed sleep gets the sleep factor.
        final boolean isSleep = status != null && status.getStatus() == Statuses.SLEEP;
        return isSleep ? (float) Config.DREAM_BALL_SLEEP : (float) Config.DREAM_BALL_AWAKE;
    }

    public Behavior behavior(LivingEntity thrower, Pokemon pokemon) {
        return Behavior.MULTIPLY;
    }

    public float modifyCatchRate(float catchRate, LivingEntity thrower, Pokemon pokemon) {
        return catchRate * value(thrower, pokemon);
    }

    public boolean isValid(LivingEntity thrower, Pokemon pokemon) {
        return true;
    }
}
