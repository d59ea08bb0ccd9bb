/*
 * Chooses a catch-rate factor from the time of day and moon phase in the target entity's world.
 * value finds the position within the day cycle, uses the normal factor in the first half, and at
 * night maps the moon phase to configured tiers. modifyCatchRate multiplies the incoming rate by
 * it.
 */
package net.torletix.catchratemod.modifiers;

import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.torletix.catchratemod.Config;

public class MoonBallModifier implements CatchRateModifier {

    @Override
    public float value(LivingEntity thrower, Pokemon pokemon) {
        float multiplier = 1.0f;
        if (pokemon.getEntity() instanceof PokemonEntity pe) {
            final Level level = pe.level();
            // Day time keeps counting across days, so the remainder gives the tick within the
            // current day; 36500 becomes 12500.
            final long dayCycleTime = level.getDayTime() % 24000;

            // Ticks 0 to 11999 take the normal factor; 12000 to 23999 go on to the phase check.
            if (dayCycleTime < 12000) {
                multiplier = (float) Config.MOON_BALL_NORMAL;
            } else {
                final int moonPhase = level.getMoonPhase();
                // Phases run 0 to 7; phases 1 and 7 share a tier, 2 and 6 share one, 0 has its
                // own, and 3, 4 and 5 fall to the normal factor.
                multiplier = switch (moonPhase) {
                    case 1, 7 -> (float) Config.MOON_BALL_PHASE17;
                    case 2, 6 -> (float) Config.MOON_BALL_PHASE26;
                    case 0 -> (float) Config.MOON_BALL_PHASE0;
                    default -> (float) Config.MOON_BALL_NORMAL;
                };
            }
        }

        return multiplier;
    }

    public Behavior behavior(LivingEntity thrower, Pokemon pokemon) {
        return Behavior.MULTIPLY;
    }

    public float modifyCatchRate(float catchRate, LivingEntity thrower, Pokemon pokemon) {
        return catchRate * value(thrower, pokemon);
    }

    public boolean isValid(LivingEntity thrower, Pokemon pokemon) { return true; }
}
