/*
 * Computes a catch-rate factor that grows with the battle turn of the throwing player, from a
 * configured base toward a configured cap. modifyCatchRate multiplies the incoming rate by
 * value(), behavior reports MULTIPLY, and isValid accepts every case.
 */
package net.torletix.catchratemod.modifiers;

import com.cobblemon.mod.common.api.battles.model.PokemonBattle;
import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.battles.BattleRegistry;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.torletix.catchratemod.Config;

public class TimerBallModifier implements CatchRateModifier {

    @Override
    public float value(LivingEntity thrower, Pokemon pokemon) {
        if (thrower instanceof ServerPlayer player) {
            PokemonBattle battle = BattleRegistry.getBattleByParticipatingPlayer(player);
            // A player in no battle gets the base factor, so a ball thrown outside battle still
            // uses the configured minimum.
            if (battle == null) return (float) Config.TIMER_BALL_BASE;
            int turn = battle.getTurn();
            double base = Config.TIMER_BALL_BASE;
            double max = Config.TIMER_BALL_MAX;
            // Linear ramp from base to max over 13 turns
            double step = (max - base) / 13.0;
            // With base 1.0 and max 4.0 the step is 3/13 ≈ 0.23, so turn 13 reaches 4.0 and
            // Math.min holds every later turn at 4.0.
            return (float) Math.min(max, base + turn * step);
        }
        // Throwers that are not server players get 1.0, leaving the rate unchanged.
        return 1.0F;
    }

    public Behavior behavior(LivingEntity thrower, Pokemon pokemon) {
        return Behavior.MULTIPLY;
    }

    public boolean isValid(LivingEntity thrower, Pokemon pokemon) {
        return true;
    }

    public float modifyCatchRate(float currentCatchRate, LivingEntity thrower, Pokemon pokemon) {
        return currentCatchRate * value(thrower, pokemon);
    }
}
