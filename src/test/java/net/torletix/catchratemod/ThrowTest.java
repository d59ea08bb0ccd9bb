/*
 * Runs real throws through the example host to check the capture path end to end. A configured
 * fixed ball changes capture outcomes, debug mode logs a rate line and a result line per throw,
 * and an ancient ball with a break chance shatters before any capture check. Each test reloads the
 * mod with its own config text.
 */
package net.torletix.catchratemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.pokeball.PokeBalls;
import com.cobblemon.mod.common.api.pokeball.catching.CaptureContext;
import com.cobblemon.mod.common.entity.pokeball.EmptyPokeBallEntity;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.FormData;
import com.cobblemon.mod.common.pokemon.Gender;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;

import example.ExampleHost;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.ChatFormatting;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ThrowTest {
    @TempDir
    Path gameDir;

    /**
     * These are created anew for each test, so the effects and messages lists start empty.
     */
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);

    @Test
    void aConfiguredGreatBallChangesTheCaptureRate() throws Throwable {
        TestHost.load(gameDir, "[fixed_balls]\n\tgreat_ball = 3.0\n");

        // 85 × 3.0 reaches 255, a sure capture; Cobblemon's 1.5 would give even odds each throw
        for (int i = 0; i < 20; i++) {
            // At even odds, twenty successes in a row would have a chance of 1 in 2^20, about one
            // in a million, so the loop tells the two rates apart.
            PokemonEntity target = new Pokemon(new Species("Eevee", 85), new FormData(Set.of(), 55, 65, List.of()),
                    20, Gender.MALE).sendOut(level);
            assertTrue(ExampleHost.throwBall(player, "great_ball", target).isSuccessfulCapture());
        }
    }

    @Test
    void debugLogsOneRateLineAndOneResultLinePerThrow() throws Throwable {
        TestHost.load(gameDir, "debug = true\n[fixed_balls]\n\tgreat_ball = 2.0\n");
        String log = TestHost.log(() -> ExampleHost.throwBall(player, "great_ball", ExampleHost.wildPokemon(level, "Pidgey", 3)));

        // FINAL is BASE times MODIFIER: 255 × 2.0 = 510.
        assertTrue(log.contains("[CatchRateMod-DEBUG] cobblemon:great_ball on Pidgey | BASE=255.0, MODIFIER=2.0, FINAL=510.0"), log);
        assertTrue(log.contains("[CatchRateMod-DEBUG] cobblemon:great_ball on Pidgey -> shakes=4, critical=false, success=true"), log);
        // Splitting with limit -1 keeps a trailing empty piece, so the number of pieces minus one
        // counts every occurrence. Exactly two means no other debug line was logged.
        assertEquals(2, log.split("CatchRateMod-DEBUG", -1).length - 1, log);

        TestHost.load(gameDir, "debug = false\n");
        assertFalse(TestHost.log(() -> ExampleHost.throwBall(player, "great_ball", ExampleHost.wildPokemon(level, "Pidgey", 3)))
                .contains("CatchRateMod-DEBUG"));
    }

    @Test
    void anAncientBallShattersWithItsChance() throws Throwable {
        TestHost.load(gameDir, "[ancient_ball_break]\n\tancient_great_ball = 1.0\n");
        AtomicInteger captures = new AtomicInteger();
        // Subscribed after the load, since each start replaces the events. The counter shows
        // whether a throw reached the catch-rate step.
        CobblemonEvents.POKEMON_CATCH_RATE.subscribe(event -> captures.incrementAndGet());
        EmptyPokeBallEntity ball = new EmptyPokeBallEntity(PokeBalls.getPokeBall("ancient_great_ball"), level, player);

        // A shattered ball gives no capture result and is removed from the level.
        assertNull(ball.throwAt(ExampleHost.wildPokemon(level, "Pidgey", 3)));
        assertTrue(ball.isRemoved());
        assertEquals(0, captures.get());
        // Exactly three effects are expected, in order: smoke, large smoke, then the glass sound.
        assertEquals(3, level.effects.size());
        assertTrue(level.effects.get(0).startsWith("particles SMOKE x30"));
        assertTrue(level.effects.get(1).startsWith("particles LARGE_SMOKE x10"));
        assertTrue(level.effects.get(2).startsWith("sound GLASS_BREAK (PLAYERS)"));
        assertEquals(1, player.messages.size());
        assertEquals("Your Ancient Ball shattered on impact!", player.messages.get(0).getString());
        assertEquals(ChatFormatting.RED, player.messages.get(0).getStyle());

        // no chance, no ancient ball, or no thrower: the capture goes on
        for (CaptureContext result : List.of(ExampleHost.throwBall(player, "ancient_poke_ball", ExampleHost.wildPokemon(level, "Pidgey", 3)),
                ExampleHost.throwBall(player, "great_ball", ExampleHost.wildPokemon(level, "Pidgey", 3)),
                new EmptyPokeBallEntity(PokeBalls.getPokeBall("ancient_great_ball"), level, null)
                        .throwAt(ExampleHost.wildPokemon(level, "Pidgey", 3)))) {
            assertNotNull(result);
        }
        // Each of the three throws reached the catch-rate step, and none of them added a message
        // for the player.
        assertEquals(3, captures.get());
        assertEquals(1, player.messages.size());
    }
}
