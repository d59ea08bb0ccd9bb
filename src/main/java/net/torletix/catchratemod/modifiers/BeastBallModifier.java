/*
 * Decides a catch-rate factor from whether the target's form carries the "ultra_beast" label.
 * value picks one of two configured numbers, behavior reports MULTIPLY, and modifyCatchRate
 * multiplies the incoming rate by value; isValid accepts every thrower and target.
 */
package net.torletix.catchratemod.modifiers;

import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.stream.StreamSupport;

import net.minecraft.world.entity.LivingEntity;
import net.torletix.catchratemod.Config;

public class BeastBallModifier implements CatchRateModifier {

    @Override
    public float value(LivingEntity thrower, Pokemon pokemon) {
        // Labels come as an Iterable, so they are wrapped in a sequential stream; the match is
        // exact, and an empty label set falls to the normal factor.
        final boolean isUltraBeast = StreamSupport.stream(pokemon.getForm().getLabels().spliterator(), false)
                .anyMatch(it -> it.equals("ultra_beast"));

        return isUltraBeast ? (float) Config.BEAST_BALL_ULTRA_BEAST : (float) Config.BEAST_BALL_NORMAL;
    }

    public Behavior behavior(LivingEntity thrower, Pokemon pokemon) { return Behavior.MULTIPLY; }

    /**
     * value is re-evaluated on each call, so a rate of 30 with a factor of 2.5 becomes 75.
     */
    public float modifyCatchRate(float catchRate, LivingEntity thrower, Pokemon pokemon) {
        return catchRate * value(thrower, pokemon);
    }

    public boolean isValid(LivingEntity thrower, Pokemon pokemon) { return true; }
}
