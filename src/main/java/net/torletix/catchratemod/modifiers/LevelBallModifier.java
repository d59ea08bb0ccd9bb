/*
 * Chooses a catch-rate factor by comparing the target's level with the highest level among the
 * thrower's active battle Pokemon. value finds the thrower's battle through BattleRegistry,
 * gathers that player's active slots, and sorts the comparison into four configured tiers.
 * modifyCatchRate multiplies the incoming rate by the result.
 */
package net.torletix.catchratemod.modifiers;

import com.cobblemon.mod.common.api.battles.model.PokemonBattle;
import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.battles.BattleRegistry;
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.stream.StreamSupport;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.torletix.catchratemod.Config;

public class LevelBallModifier implements CatchRateModifier {

    @Override
    public float value(LivingEntity thrower, Pokemon pokemon) {
        float multiplier = 1f;
        // Throwers that are not server players keep the neutral 1.
        if (thrower instanceof ServerPlayer player) {
            final PokemonBattle battle = BattleRegistry.getBattleByParticipatingPlayer(player);
            // Outside a battle there is nothing to compare, so the factor is 1.
            if (battle == null) {
                return 1f;
            }
            // Only actors belonging to this player are kept; an active slot with no battle Pokemon
            // counts as level 1, and no active slots at all gives 1 through orElse.
            final int highestLevelInBattle = StreamSupport.stream(battle.getActors().spliterator(), false)
                    .filter(battleActor -> battleActor.isForPlayer(player))
                    .flatMap(battleActor -> StreamSupport.stream(battleActor.getActivePokemon().spliterator(), false))
                    .mapToInt(activeBattlePokemon -> {
                        final BattlePokemon battlePokemon = activeBattlePokemon.getBattlePokemon();
                        // The level is read from the original Pokemon behind the battle copy.
                        return battlePokemon != null
                                ? battlePokemon.getOriginalPokemon().getLevel()
                                : 1;
                    })
                    .max()
                    .orElse(1);
            // All comparisons are strict. With a target at level 10: highest 41 or more takes
            // LEVEL_BALL_4X, 21 to 40 takes LEVEL_BALL_3X, 11 to 20 takes LEVEL_BALL_2X, and 10 or
            // less takes LEVEL_BALL_1X.
            if (highestLevelInBattle > pokemon.getLevel() * 4) {
                multiplier = (float) Config.LEVEL_BALL_4X;
            } else if (highestLevelInBattle > pokemon.getLevel() * 2) {
                multiplier = (float) Config.LEVEL_BALL_3X;
            } else if (highestLevelInBattle > pokemon.getLevel()) {
                multiplier = (float) Config.LEVEL_BALL_2X;
            } else {
                multiplier = (float) Config.LEVEL_BALL_1X;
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
