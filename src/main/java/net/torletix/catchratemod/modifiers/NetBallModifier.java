/*
 * Chooses a catch-rate factor from whether the target has the Bug or Water elemental type, between
 * two configured numbers. value scans the type list and modifyCatchRate multiplies the incoming
 * rate by the result; behavior and isValid return constants.
 */
package net.torletix.catchratemod.modifiers;

import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.api.types.ElementalType;
import com.cobblemon.mod.common.api.types.ElementalTypes;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.stream.StreamSupport;

import net.minecraft.world.entity.LivingEntity;
import net.torletix.catchratemod.Config;

public class NetBallModifier implements CatchRateModifier {

    @Override
    public float value(LivingEntity thrower, Pokemon pokemon) {
        // The Iterable is streamed twice, each time through a new spliterator, so it is read in
        // full for each test.
        final Iterable<ElementalType> types = pokemon.getTypes();
        final boolean hasBugType = StreamSupport.stream(types.spliterator(), false).anyMatch(it -> it.equals(ElementalTypes.BUG));
        final boolean hasWaterType = StreamSupport.stream(types.spliterator(), false).anyMatch(it -> it.equals(ElementalTypes.WATER));

        // Either type is enough. A Pokemon that is both Bug and Water gets the same single factor,
        // with no stacking.
        return hasBugType || hasWaterType ? (float) Config.NET_BALL_BUG_WATER : (float) Config.NET_BALL_NORMAL;
    }

    public Behavior behavior(LivingEntity thrower, Pokemon pokemon) { return Behavior.MULTIPLY; }

    public float modifyCatchRate(float catchRate, LivingEntity thrower, Pokemon pokemon) {
        return catchRate * value(thrower, pokemon);
    }

    public boolean isValid(LivingEntity thrower, Pokemon pokemon) { return true; }
}
