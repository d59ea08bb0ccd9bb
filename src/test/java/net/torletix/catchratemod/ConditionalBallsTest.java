/*
 * Checks the multiplier that each patched conditional ball reports, with the mod reloaded from its
 * default config before every test. Pokémon come from the two factory helpers and are placed in
 * this test's level, and TestHost.multiplier then asks the ball's modifier for a value. Battle
 * rules run through inBattle, which opens a battle around the call and always closes it. World and
 * Pokémon rules change the level or the entity between assertions, so the order of steps inside a
 * test matters.
 */
package net.torletix.catchratemod;

import static net.torletix.catchratemod.TestHost.multiplier;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cobblemon.mod.common.api.battles.model.PokemonBattle;
import com.cobblemon.mod.common.api.battles.model.actor.BattleActor;
import com.cobblemon.mod.common.api.pokemon.status.Statuses;
import com.cobblemon.mod.common.api.tags.CobblemonBiomeTags;
import com.cobblemon.mod.common.api.types.ElementalType;
import com.cobblemon.mod.common.api.types.ElementalTypes;
import com.cobblemon.mod.common.battles.BattleRegistry;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.FormData;
import com.cobblemon.mod.common.pokemon.Gender;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;

import example.ExampleHost;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.biome.Biome;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The 17 conditional balls with the default config, each case of each rule. */
class ConditionalBallsTest {
    /**
     * JUnit makes a new empty directory for each test, so every load finds no config file and
     * writes the defaults.
     */
    @TempDir
    Path gameDir;

    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);

    @BeforeEach
    void load() throws Exception {
        TestHost.load(gameDir, null);
    }

    /**
     * Catch rate 45, base speed 50, weight 100 and no types; only level and gender vary.
     */
    private static Pokemon pokemon(String species, int pokemonLevel, Gender gender) {
        return new Pokemon(new Species(species, 45), new FormData(Set.of(), 50, 100, List.of()), pokemonLevel, gender);
    }

    /**
     * A level-10 male Mew whose labels, speed, weight and type vary.
     */
    private static Pokemon pokemon(Set<String> labels, int baseSpeed, float weight, ElementalType type) {
        return new Pokemon(new Species("Mew", 45), new FormData(labels, baseSpeed, weight, List.of(type)), 10, Gender.MALE);
    }

    private PokemonEntity wild(Pokemon pokemon) {
        return pokemon.sendOut(level);
    }

    /** The thrower's multiplier for the wild Pokémon in a battle against the player's partner, on the given turn. */
    private float inBattle(String ball, Pokemon partner, PokemonEntity wild, int turn) {
        PokemonBattle battle = BattleRegistry.startBattle(new BattleActor(player, List.of(partner)),
                new BattleActor(null, List.of(wild.getPokemon())));
        // Battles start at turn 1, so turn 20 means 19 advances and turn 1 means none.
        for (int t = 1; t < turn; t++) {
            battle.advanceTurn();
        }
        // Closing in finally leaves no battle behind; the same wild Eevee is reused, and a
        // leftover battle would change the later out-of-battle checks.
        try {
            return multiplier(ball, player, wild);
        } finally {
            BattleRegistry.closeBattle(battle);
        }
    }

    @Test
    void battleRules() {
        PokemonEntity wild = wild(pokemon("Eevee", 10, Gender.FEMALE));
        // Outside any battle the safari ball gives 1.5, and the same Eevee inside a battle gives
        // 1.
        assertEquals(1.5f, multiplier("safari_ball", player, wild));
        assertEquals(1.0f, inBattle("safari_ball", pokemon("Pikachu", 5, Gender.MALE), wild, 1));

        // Against the level-10 Eevee, partners at levels 50, 25 and 11 give 4, 3 and 2. An equal
        // level gives 1, and outside a battle a level-1 Eevee also gets 1.
        assertEquals(4.0f, inBattle("level_ball", pokemon("Pikachu", 50, Gender.MALE), wild, 1));
        assertEquals(3.0f, inBattle("level_ball", pokemon("Pikachu", 25, Gender.MALE), wild, 1));
        assertEquals(2.0f, inBattle("level_ball", pokemon("Pikachu", 11, Gender.MALE), wild, 1));
        assertEquals(1.0f, inBattle("level_ball", pokemon("Pikachu", 10, Gender.MALE), wild, 1));
        assertEquals(1.0f, multiplier("level_ball", player, wild(pokemon("Eevee", 1, Gender.FEMALE))));

        // Same species with opposite gender gives 8, and opposite gender alone gives 2.5. The same
        // gender, or a genderless wild Pokémon, gives 1.
        assertEquals(8.0f, inBattle("love_ball", pokemon("Eevee", 5, Gender.MALE), wild, 1));
        assertEquals(2.5f, inBattle("love_ball", pokemon("Pikachu", 5, Gender.MALE), wild, 1));
        assertEquals(1.0f, inBattle("love_ball", pokemon("Eevee", 5, Gender.FEMALE), wild, 1));
        assertEquals(1.0f, inBattle("love_ball", pokemon("Eevee", 5, Gender.MALE), wild(pokemon("Magnemite", 5, Gender.GENDERLESS)), 1));

        // The quick ball's 5 holds only on turn 1; turn 2 and no battle both give 1.
        assertEquals(5.0f, inBattle("quick_ball", pokemon("Pikachu", 5, Gender.MALE), wild, 1));
        assertEquals(1.0f, inBattle("quick_ball", pokemon("Pikachu", 5, Gender.MALE), wild, 2));
        assertEquals(1.0f, multiplier("quick_ball", player, wild));

        // Turn 1 gives 1 + 3/13, about 1.2308, a float quotient, so it is compared within 1e-6. By
        // turn 20 the ball is at 4.
        assertEquals(1.0f + 3.0f / 13, inBattle("timer_ball", pokemon("Pikachu", 5, Gender.MALE), wild, 1), 1e-6);
        assertEquals(4.0f, inBattle("timer_ball", pokemon("Pikachu", 5, Gender.MALE), wild, 20));
        assertEquals(1.0f, multiplier("timer_ball", player, wild));
    }

    @Test
    void worldRules() {
        PokemonEntity wild = wild(pokemon("Eevee", 10, Gender.FEMALE));
        wild.setPos(10.5, 64, -3.5);
        // With no brightness set the dusk ball gives 1. Light 7 gets the dim value 3, and light 0
        // gets the dark value 3.5.
        assertEquals(1.0f, multiplier("dusk_ball", player, wild));
        level.setRawBrightness(wild.blockPosition(), 7);
        assertEquals(3.0f, multiplier("dusk_ball", player, wild));
        level.setRawBrightness(wild.blockPosition(), 0);
        assertEquals(3.5f, multiplier("dusk_ball", player, wild));

        // 6000 is daytime, so 1. Each further 24000 is one more day, and the nights at 18000 on
        // days 0, 1, 2 and 4 give 4, 2.5, 1.5 and 1.
        level.setDayTime(6000);
        assertEquals(1.0f, multiplier("moon_ball", player, wild));
        level.setDayTime(18000);
        assertEquals(4.0f, multiplier("moon_ball", player, wild));
        level.setDayTime(24000 + 18000);
        assertEquals(2.5f, multiplier("moon_ball", player, wild));
        level.setDayTime(2 * 24000 + 18000);
        assertEquals(1.5f, multiplier("moon_ball", player, wild));
        level.setDayTime(4 * 24000 + 18000);
        assertEquals(1.0f, multiplier("moon_ball", player, wild));

        assertEquals(1.0f, multiplier("park_ball", player, wild));
        level.setBiome(wild.blockPosition(), new Biome(Set.of(CobblemonBiomeTags.IS_TEMPERATE)));
        assertEquals(2.5f, multiplier("park_ball", player, wild));

        assertEquals(1.0f, multiplier("dive_ball", player, wild));
        wild.setUnderWater(true);
        assertEquals(3.5f, multiplier("dive_ball", player, wild));

        assertEquals(1.0f, multiplier("lure_ball", player, wild));
        wild.getAspects().add("fished");
        assertEquals(4.0f, multiplier("lure_ball", player, wild));
    }

    @Test
    void pokemonRules() {
        // The boundary value itself gets the higher multiplier: base speed 100 gives 4, and 99
        // gives 1.
        assertEquals(4.0f, multiplier("fast_ball", player, wild(pokemon(Set.of(), 100, 10, ElementalTypes.FIRE))));
        assertEquals(1.0f, multiplier("fast_ball", player, wild(pokemon(Set.of(), 99, 10, ElementalTypes.FIRE))));

        // Weights 3000, 2000 and 1000 each reach their own step of 4, 2.5 and 1.5; 999 falls below
        // the lowest step.
        assertEquals(4.0f, multiplier("heavy_ball", player, wild(pokemon(Set.of(), 50, 3000, ElementalTypes.FIRE))));
        assertEquals(2.5f, multiplier("heavy_ball", player, wild(pokemon(Set.of(), 50, 2000, ElementalTypes.FIRE))));
        assertEquals(1.5f, multiplier("heavy_ball", player, wild(pokemon(Set.of(), 50, 1000, ElementalTypes.FIRE))));
        assertEquals(1.0f, multiplier("heavy_ball", player, wild(pokemon(Set.of(), 50, 999, ElementalTypes.FIRE))));

        assertEquals(3.0f, multiplier("net_ball", player, wild(pokemon(Set.of(), 50, 10, ElementalTypes.BUG))));
        assertEquals(3.0f, multiplier("net_ball", player, wild(pokemon(Set.of(), 50, 10, ElementalTypes.WATER))));
        assertEquals(1.0f, multiplier("net_ball", player, wild(pokemon(Set.of(), 50, 10, ElementalTypes.FIRE))));

        assertEquals(4.0f, multiplier("nest_ball", player, wild(pokemon("Caterpie", 1, Gender.MALE))));
        assertEquals(1.0f, multiplier("nest_ball", player, wild(pokemon("Caterpie", 30, Gender.MALE))));

        Pokemon sleeping = pokemon("Snorlax", 30, Gender.MALE);
        assertEquals(1.0f, multiplier("dream_ball", player, wild(sleeping)));
        // The status is set on the Pokémon after it is sent out, and the entity is read back
        // through getEntity, so the same entity is checked.
        sleeping.setStatus(Statuses.SLEEP);
        assertEquals(4.0f, multiplier("dream_ball", player, sleeping.getEntity()));

        assertEquals(5.0f, multiplier("beast_ball", player, wild(pokemon(Set.of("ultra_beast"), 50, 10, ElementalTypes.BUG))));
        assertEquals(0.1f, multiplier("beast_ball", player, wild(pokemon(Set.of("legendary"), 50, 10, ElementalTypes.BUG))));
    }

    @Test
    void pokedexRule() {
        assertEquals(1.0f, multiplier("repeat_ball", player, ExampleHost.wildPokemon(level, "Rattata", 5)));
        ExampleHost.throwBall(player, "master_ball", ExampleHost.wildPokemon(level, "Rattata", 5));

        // After the master ball catches one Rattata, only that species gets 3.5. A null thrower
        // has no record to check, so it gets 1.
        assertEquals(3.5f, multiplier("repeat_ball", player, ExampleHost.wildPokemon(level, "Rattata", 5)));
        assertEquals(1.0f, multiplier("repeat_ball", player, ExampleHost.wildPokemon(level, "Pidgey", 5)));
        assertEquals(1.0f, multiplier("repeat_ball", null, ExampleHost.wildPokemon(level, "Rattata", 5)));
    }
}
