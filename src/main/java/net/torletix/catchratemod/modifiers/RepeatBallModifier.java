/*
 * Chooses a catch-rate factor from whether the throwing player's Pokedex records the target's
 * species as caught. value looks up the player's Pokedex data through the Cobblemon player data
 * manager, and modifyCatchRate multiplies the incoming rate by the result.
 */
package net.torletix.catchratemod.modifiers;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.api.pokedex.PokedexEntryProgress;
import com.cobblemon.mod.common.api.pokedex.PokedexManager;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.torletix.catchratemod.Config;

public class RepeatBallModifier implements CatchRateModifier {

    @Override
    public float value(LivingEntity thrower, Pokemon pokemon) {
        float multiplier = 1f;
        // Throwers that are not server players have no Pokedex and keep the neutral 1.
        if (thrower instanceof ServerPlayer player) {
            // Pokedex data is keyed by the player's UUID.
            final PokedexManager dexData = Cobblemon.INSTANCE.getPlayerDataManager().getPokedexData(player.getUUID());
            // Progress is looked up per species resource identifier, so form and other details of
            // the target are not considered.
            final PokedexEntryProgress knowledge = dexData.getKnowledgeForSpecies(pokemon.getSpecies().getResourceIdentifier());
            // Only CAUGHT counts as owned; every other progress value gets REPEAT_BALL_UNKNOWN.
            multiplier = (knowledge == PokedexEntryProgress.CAUGHT) ? (float) Config.REPEAT_BALL_OWNED : (float) Config.REPEAT_BALL_UNKNOWN;
        }
        return multiplier;
    }

    public Behavior behavior(LivingEntity thrower, Pokemon pokemon) { return Behavior.MULTIPLY; }

    public float modifyCatchRate(float catchRate, LivingEntity thrower, Pokemon pokemon) {
        return catchRate * value(thrower, pokemon);
    }

    public boolean isValid(LivingEntity thrower, Pokemon pokemon) { return true; }
}
