/*
 * Chooses a catch-rate factor from the base Speed stat of the target's form, between two
 * configured numbers. modifyCatchRate multiplies the incoming rate by value; behavior and isValid
 * return constants.
 */
package net.torletix.catchratemod.modifiers;

import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.world.entity.LivingEntity;
import net.torletix.catchratemod.Config;

public class FastBallModifier implements CatchRateModifier {

    @Override
    public float value(LivingEntity thrower, Pokemon pokemon) {
        // This reads the form's base stat, not the individual's computed stat.
        final int speedBaseStat = pokemon.getForm().getBaseStats().get(Stats.SPEED);
        // The threshold is inclusive: base 100 gets the fast factor, 99 does not.
        return speedBaseStat >= 100 ? (float) Config.FAST_BALL_FAST : (float) Config.FAST_BALL_NORMAL;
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
