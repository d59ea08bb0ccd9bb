/*
 * Chooses a catch-rate factor from the light level at the target entity's block, with three
 * configured tiers. value reads the world light, modifyCatchRate multiplies the incoming rate by
 * it, and a target without an entity gets 1.
 */
package net.torletix.catchratemod.modifiers;

import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.torletix.catchratemod.Config;

public class DuskBallModifier implements CatchRateModifier {

    @Override
    public float value(LivingEntity thrower, Pokemon pokemon) {
        float multiplier = 1f;
        if (pokemon.getEntity() instanceof PokemonEntity pe) {
            final Level level = pe.level();
            // Raw brightness runs from 0 to 15; this takes the higher of block and sky light at
            // the position.
            final int brightness = level.getMaxLocalRawBrightness(pe.blockPosition());
            // Set first as the default so any brightness above 7 keeps the light tier.
            multiplier = (float) Config.DUSK_BALL_LIGHT;
            // Brightness 0 gets DARK0, 1 to 7 gets DIM (for example 5), and 8 or more keeps LIGHT.
            if (brightness == 0) {
                multiplier = (float) Config.DUSK_BALL_DARK0;
            } else if (brightness <= 7) {
                multiplier = (float) Config.DUSK_BALL_DIM;
            }
        }
        return multiplier;
    }

    public Behavior behavior(LivingEntity thrower, Pokemon pokemon) { return Behavior.MULTIPLY; }

    public float modifyCatchRate(float catchRate, LivingEntity thrower, Pokemon pokemon) {
        return catchRate * value(thrower, pokemon);
    }

    public boolean isValid(LivingEntity thrower, Pokemon pokemon) { return true; }
}
