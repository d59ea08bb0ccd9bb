/*
 * Chooses a catch-rate factor that falls as the target's level rises, bounded below by a
 * configured minimum. modifyCatchRate multiplies the incoming rate by value; behavior and isValid
 * return constants.
 */
package net.torletix.catchratemod.modifiers;

import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.world.entity.LivingEntity;
import net.torletix.catchratemod.Config;

public class NestBallModifier implements CatchRateModifier {

    @Override
    public float value(LivingEntity thrower, Pokemon pokemon) {
        float multiplier;
        final int pokemonLevel = pokemon.getLevel();
        // At level 30 and above the minimum applies directly. Below that, level 1 gives 40/10 =
        // 4.0 scaled by NEST_BALL_MAX/4, which equals the maximum; level 21 gives half the
        // maximum, and Math.max stops the curve from dropping under NEST_BALL_MIN.
        if (pokemonLevel >= 30) {
            multiplier = (float) Config.NEST_BALL_MIN;
        } else {
            // the original curve peaks at 4.0; rescale it to the configured maximum
            multiplier = (float) Math.max(Config.NEST_BALL_MIN, (41.0 - pokemonLevel) / 10.0 * (Config.NEST_BALL_MAX / 4.0));
        }
        return multiplier;
    }

    public Behavior behavior(LivingEntity thrower, Pokemon pokemon) { return Behavior.MULTIPLY; }

    public float modifyCatchRate(float catchRate, LivingEntity thrower, Pokemon pokemon) {
        return catchRate * value(thrower, pokemon);
    }

    public boolean isValid(LivingEntity thrower, Pokemon pokemon) { return true; }
}
