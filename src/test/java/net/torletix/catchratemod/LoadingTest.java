/*
 * Checks what a mod start does to the game directory and to the ball registry: it writes the
 * default config and language files, reads edited values, keeps edited language text across starts
 * and patches balls. Each test loads through TestHost in its own empty directory, and some capture
 * standard error to check the log.
 */
package net.torletix.catchratemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.api.pokeball.PokeBalls;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadingTest {
    /**
     * Every ball the registry lists as conditional at 1.0; each must get a modifier from the mod's
     * modifiers package.
     */
    private static final List<String> CONDITIONAL = List.of("safari_ball", "fast_ball", "level_ball", "lure_ball",
            "heavy_ball", "love_ball", "moon_ball", "net_ball", "dive_ball", "nest_ball", "repeat_ball", "timer_ball",
            "dusk_ball", "quick_ball", "park_ball", "dream_ball", "beast_ball");

    @TempDir
    Path gameDir;

    @Test
    void firstStartWritesConfigAndLangFilesAndPatchesTheConditionalBalls() throws Throwable {
        // The whole first load runs with standard error captured.
        String log = TestHost.log(() -> TestHost.load(gameDir, null));

        String toml = Files.readString(gameDir.resolve("config/catchratemod/catchratemod.toml"));
        assertTrue(toml.contains("#Enable debug logging for every Poké Ball throw."));
        assertTrue(toml.contains("#Chance (0.0 to 1.0) for each Ancient Ball to shatter on impact"));
        assertTrue(toml.contains("ancient_origin_ball = 0.0"));
        assertTrue(toml.contains("light_level_1_to_7 = 3.0"));
        assertTrue(Files.exists(gameDir.resolve("config/catchratemod/lang/en_us.json")));
        assertTrue(Files.exists(gameDir.resolve("config/catchratemod/lang/ko_kr.json")));
        for (String ball : CONDITIONAL) {
            // The modifier's package shows the registry's own multiplier was replaced by one of
            // the mod's.
            assertEquals("net.torletix.catchratemod.modifiers",
                    PokeBalls.getPokeBall(ball).getCatchRateModifier().getClass().getPackageName(), ball);
            assertTrue(log.contains("Patched " + ball + ": replaced conditional logic"), ball);
        }
        assertTrue(log.contains("Catch rate patches applied."));
        // No great ball patch line appears here; as the last test shows, a fixed ball is patched
        // only when its value differs from the registry's.
        assertFalse(log.contains("Patched great_ball"));
    }

    @Test
    void editedConfigValuesAreRead() throws Throwable {
        // Values come as an integer, a float, a quoted number and a non-numeric string. The first
        // three are read as numbers, and the last keeps the poke ball's default of 1.0.
        TestHost.load(gameDir, """
                debug = true
                [fixed_balls]
                \tgreat_ball = 3
                \tultra_ball = 2.75
                \tsport_ball = "2.5"
                \tpoke_ball = "plenty"
                [dusk_ball]
                \tlight_level_0 = 6.0
                [ancient_ball_break]
                \tancient_jet_ball = 0.25
                """);

        assertTrue(Config.DEBUG);
        assertEquals(3.0, Config.GREAT_BALL);
        assertEquals(2.75, Config.ULTRA_BALL);
        assertEquals(2.5, Config.SPORT_BALL);
        assertEquals(1.0, Config.POKE_BALL);
        assertEquals(6.0, Config.DUSK_BALL_DARK0);
        assertEquals(0.25, Config.ANCIENT_JET_BALL_BREAK);
        // This key is not in the file, so the dim light value keeps its default of 3.0.
        assertEquals(3.0, Config.DUSK_BALL_DIM);

        // a debug value that is not true or false keeps its default, and the other values are still read
        TestHost.load(gameDir, "debug = 1\n[fixed_balls]\n\tgreat_ball = 3\n");
        assertFalse(Config.DEBUG);
        assertEquals(3.0, Config.GREAT_BALL);
    }

    @Test
    void langFilesFollowTheGameLanguageAndEditsAreKept() throws Throwable {
        TestHost.load(gameDir, null);
        Path en = gameDir.resolve("config/catchratemod/lang/en_us.json");
        String edited = "{\"message.catchratemod.ball_broken\": \"Crack!\", \"tooltip.catchratemod.master_ball\": \"100% sure\"}";
        // The edited file must survive the reload unchanged and be what LangManager serves.
        Files.writeString(en, edited);
        TestHost.load(gameDir, null);

        assertEquals(edited, Files.readString(en));
        assertEquals("Crack!", LangManager.get("message.catchratemod.ball_broken"));
        // an edited text with a lone % is shown as written
        assertEquals("100% sure", LangManager.get("tooltip.catchratemod.master_ball", "1"));
        Minecraft.getInstance().options.languageCode = "ko_kr";
        LangManager.ensureLoaded();
        // ko_kr has its own file, so the Korean text comes back with the argument 2 filled in.
        assertEquals("포획률 2배", LangManager.get("tooltip.catchratemod.ultra_ball", "2"));
        Minecraft.getInstance().options.languageCode = "fr_fr";
        LangManager.ensureLoaded();
        // fr_fr has no file and falls back to en_us, here the edited one.
        assertEquals("Crack!", LangManager.get("message.catchratemod.ball_broken"));
        // the fallback is loaded once for that language, not again at every tooltip
        assertFalse(TestHost.log(LangManager::ensureLoaded).contains("Fell back"));
    }

    @Test
    void aFixedBallIsPatchedOnlyWhenItsValueDiffersFromCobblemons() throws Throwable {
        String log = TestHost.log(() -> TestHost.load(gameDir, "[fixed_balls]\n\tgreat_ball = 3.0\n\tultra_ball = 2.0\n"));

        ConfigMultiplierModifier great = assertInstanceOf(ConfigMultiplierModifier.class,
                PokeBalls.getPokeBall("great_ball").getCatchRateModifier());
        // Even with a null thrower and a null Pokémon it gives the configured 3.0.
        assertEquals(3.0f, great.value(null, null));
        // 2.0 equals the registry's ultra ball value, so that ball keeps its own modifier.
        assertFalse(PokeBalls.getPokeBall("ultra_ball").getCatchRateModifier() instanceof ConfigMultiplierModifier);
        assertTrue(log.contains("Patched great_ball: multiplier 1.5 -> 3.0"));
    }
}
