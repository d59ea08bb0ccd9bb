/*
 * Chooses a catch-rate factor from the current battle turn of the thrower, with one configured
 * number for the first turn and another for later turns. value finds the battle through
 * BattleRegistry, and modifyCatchRate multiplies the incoming rate by it.
 */
package net.torletix.catchratemod.modifiers;

import com.cobblemon.mod.common.api.battles.model.PokemonBattle;
import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.battles.BattleRegistry;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.torletix.catchratemod.Config;

public class QuickBallModifier implements CatchRateModifier {

    @Override
    public float value(LivingEntity thrower, Pokemon pokemon) {
        float multiplier = 1f;
        // Throwers that are not server players keep the neutral 1.
        if (thrower instanceof ServerPlayer player) {
            final PokemonBattle battle = BattleRegistry.getBattleByParticipatingPlayer(player);
            // A player who is not in a battle gets the later-turn factor, not 1.
            if (battle == null) {
                return (float) Config.QUICK_BALL_OTHER;
            }
            // Only a turn counter exactly equal to 1 counts as first; turn 2 and every later turn
            // get QUICK_BALL_OTHER.
            multiplier = battle.getTurn() == 1 ? (float) Config.QUICK_BALL_FIRST : (float) Config.QUICK_BALL_OTHER;
        }
        return multiplier;
    }

    public Behavior behavior(LivingEntity thrower, Pokemon pokemon) { return Behavior.MULTIPLY; }

    public float modifyCatchRate(float catchRate, LivingEntity thrower, Pokemon pokemon) {
        return catchRate * value(thrower, pokemon);
    }

    public boolean isValid(LivingEntity thrower, Pokemon pokemon) { return true; }
}
