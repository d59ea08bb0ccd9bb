/*
 * Chooses a catch-rate factor from the genders and species of the thrower's active battle Pokemon
 * compared with the target. value finds the player's battle, collects the gendered Pokemon in
 * their active slots, then climbs from a normal factor to an opposite-gender factor and finally to
 * a species factor. modifyCatchRate multiplies the incoming rate by the result.
 */
package net.torletix.catchratemod.modifiers;

import com.cobblemon.mod.common.api.battles.model.PokemonBattle;
import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.battles.BattleRegistry;
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;
import com.cobblemon.mod.common.pokemon.Gender;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.torletix.catchratemod.Config;

public class LoveBallModifier implements CatchRateModifier {

    @Override
    public float value(LivingEntity thrower, Pokemon pokemon) {
        float multiplier = 1f;
        // Throwers that are not server players keep the neutral 1.
        if (thrower instanceof ServerPlayer player) {
            final PokemonBattle battle = BattleRegistry.getBattleByParticipatingPlayer(player);
            // Outside a battle the factor is 1 rather than the configured normal value.
            if (battle == null) {
                return 1f;
            }
            // Slots without a battle Pokemon map to null and are dropped with genderless ones, so
            // the list holds only gendered originals of this player.
            final List<Pokemon> playerPokemon = StreamSupport.stream(battle.getActors().spliterator(), false)
                    .filter(battleActor -> battleActor.isForPlayer(player))
                    .flatMap(battleActor -> StreamSupport.stream(battleActor.getActivePokemon().spliterator(), false))
                    .map(activeBattlePokemon -> {
                        final BattlePokemon battlePokemon = activeBattlePokemon.getBattlePokemon();
                        return battlePokemon != null
                                ? battlePokemon.getOriginalPokemon()
                                : null;
                    })
                    .filter(it -> it != null && it.getGender() != Gender.GENDERLESS).toList();

            // From here on, a thrower in battle starts at the normal factor rather than 1.
            multiplier = (float) Config.LOVE_BALL_NORMAL;

            // A genderless target, or a player with no gendered active Pokemon, cannot meet the
            // gender test.
            if (pokemon.getGender() == Gender.GENDERLESS || playerPokemon.isEmpty()) {
                return multiplier;
            }

            // True when any collected Pokemon's gender differs from the target's.
            final boolean oppositeGender = playerPokemon.stream().anyMatch(pmn -> pmn.getGender() != pokemon.getGender());
            if (!oppositeGender) {
                return multiplier;
            }

            multiplier = (float) Config.LOVE_BALL_OPPOSITE_GENDER;

            // Species match by name and is tested across the whole list, so one active Pokemon can
            // pass the gender test and a different one the species test.
            final boolean sameSpecies = playerPokemon.stream().anyMatch(pmn -> pmn.getSpecies().getName().equals(pokemon.getSpecies().getName()));
            if (sameSpecies) {
                multiplier = (float) Config.LOVE_BALL_SPECIES_GENDER;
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
