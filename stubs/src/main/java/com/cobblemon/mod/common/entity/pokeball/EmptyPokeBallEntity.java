// Stand-in for Cobblemon's EmptyPokeBallEntity: a thrown ball; hitting a Pokémon makes a capture attempt.
package com.cobblemon.mod.common.entity.pokeball;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.pokeball.PokeBallCaptureCalculatedEvent;
import com.cobblemon.mod.common.api.events.pokeball.PokemonCatchRateEvent;
import com.cobblemon.mod.common.api.pokedex.PokedexEntryProgress;
import com.cobblemon.mod.common.api.pokeball.catching.CaptureContext;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokeball.PokeBall;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class EmptyPokeBallEntity extends Projectile {
    private final PokeBall pokeBall;

    public EmptyPokeBallEntity(PokeBall pokeBall, Level level, Entity owner) {
        super(level, owner);
        this.pokeBall = pokeBall;
    }

    public PokeBall getPokeBall() {
        return pokeBall;
    }

    /** Throws the ball at the target: the capture's result, or null when the impact was cancelled. */
    public CaptureContext throwAt(PokemonEntity target) {
        return hit(target) ? attemptCapture(target) : null;
    }

    private CaptureContext attemptCapture(PokemonEntity target) {
        Pokemon pokemon = target.getPokemon();
        LivingEntity thrower = getOwner() instanceof LivingEntity living ? living : null;
        // Cobblemon's capture calculation also weighs HP, status and level, while this stub uses
        // only the species rate and the ball's modifier.
        float catchRate = pokemon.getSpecies().getCatchRate();
        // Changes listeners make to the event's rate are not read back here, unlike Cobblemon,
        // which uses the changed rate.
        CobblemonEvents.POKEMON_CATCH_RATE.emit(new PokemonCatchRateEvent(thrower, this, target, catchRate));

        // A plain check, with no critical captures: four shakes, each passed with the fourth root of rate / 255
        float rate = pokeBall.getCatchRateModifier().modifyCatchRate(catchRate, thrower, pokemon);
        double shakeChance = Math.pow(Math.min(1.0, rate / 255.0), 0.25);
        Entity roller = thrower != null ? thrower : this;
        int shakes = 0;
        while (shakes < 4 && roller.getRandom().nextFloat() < shakeChance) {
            shakes++;
        }
        CaptureContext result = new CaptureContext(shakes, shakes == 4, false);
        CobblemonEvents.POKE_BALL_CAPTURE_CALCULATED.emit(new PokeBallCaptureCalculatedEvent(this, target, result));

        if (result.isSuccessfulCapture() && thrower instanceof ServerPlayer player) {
            Cobblemon.INSTANCE.getPlayerDataManager().getPokedexData(player.getUUID())
                    .setKnowledge(pokemon.getSpecies().getResourceIdentifier(), PokedexEntryProgress.CAUGHT);
        }
        return result;
    }
}
