/*
 * Wraps one fixed float as a catch-rate modifier that always applies, always reports multiply
 * behaviour and scales any incoming rate by that factor.
 */
package net.torletix.catchratemod;

import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.world.entity.LivingEntity;

public class ConfigMultiplierModifier implements CatchRateModifier {
    private final float multiplier;

    public ConfigMultiplierModifier(float multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public float value(LivingEntity thrower, Pokemon pokemon) {
        return multiplier;
    }

    public Behavior behavior(LivingEntity thrower, Pokemon pokemon) {
        return Behavior.MULTIPLY;
    }

    public boolean isValid(LivingEntity thrower, Pokemon pokemon) {
        return true;
    }

    /**
     * For example, a current rate of 0.4 with a multiplier of 1.5 yields 0.6, and a multiplier of
     * 0 yields 0.
     */
    public float modifyCatchRate(float currentCatchRate, LivingEntity thrower, Pokemon pokemon) {
        return currentCatchRate * multiplier;
    }
}
