/*
 * Chooses a catch-rate factor from the biome at the target entity's position, testing membership
 * in Cobblemon's IS_TEMPERATE biome tag. modifyCatchRate multiplies the incoming rate by value;
 * behavior and isValid return constants.
 */
package net.torletix.catchratemod.modifiers;

import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.api.tags.CobblemonBiomeTags;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.world.entity.LivingEntity;
import net.torletix.catchratemod.Config;

public class ParkBallModifier implements CatchRateModifier {

    @Override
    public float value(LivingEntity thrower, Pokemon pokemon) {
        if (pokemon.getEntity() instanceof PokemonEntity pe) {
            // The biome is taken at the entity's block position, and only the tag is consulted,
            // not biome names.
            final boolean isForestOrPlains = pe.level()
                    .getBiome(pe.blockPosition())
                    .is(CobblemonBiomeTags.IS_TEMPERATE);
            return isForestOrPlains ? (float) Config.PARK_BALL_FOREST_PLAINS : (float) Config.PARK_BALL_OTHER;
        }
        // A Pokemon with no spawned PokemonEntity has no position to test, so it gets 1 rather
        // than either configured value.
        return 1f;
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
