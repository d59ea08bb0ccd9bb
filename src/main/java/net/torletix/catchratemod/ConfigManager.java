/*
 * Reads catch-rate multipliers and Ancient Ball break chances from a TOML file into the static
 * fields of Config, and writes a default file first when none exists. setup resolves the paths,
 * creates the folder, writes the defaults if needed and then loads. The current Config field
 * values serve two roles: they are the values written into a new file, and they are the fallbacks
 * used when a key is missing or cannot be read. Every failure is logged rather than thrown. Any
 * field not yet read when an error occurs keeps the value it already had.
 */
package net.torletix.catchratemod;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigManager {

    /**
     * Set only by setup, and null until then. createDefaultConfig and loadConfig both rely on
     * setup having assigned this first.
     */
    private static Path CONFIG_DIR;

    /**
     * The full path of the TOML file. For a configDir of "config" this becomes
     * config/catchratemod/catchratemod.toml.
     */
    private static Path CONFIG_FILE;

    /**
     * The order of steps matters. The folder must exist before the file can be written. The
     * default file must be written before loading, so that a first run reads back exactly the
     * values it just wrote.
     */
    public static void setup(Path configDir) {
        CONFIG_DIR = configDir.resolve("catchratemod");
        CONFIG_FILE = CONFIG_DIR.resolve("catchratemod.toml");
        // Any exception is caught here and only logged, so the caller never sees a failure. This
        // includes I/O errors from creating the folder and errors from parsing the file. If
        // loadConfig fails partway, fields assigned before the failure hold file values and later
        // fields keep their previous values.
        try {
            Files.createDirectories(CONFIG_DIR);
            // An existing file is never rewritten. A key added to createDefaultConfig later will
            // not appear in an older file, and loadConfig then falls back to the field's current
            // value for that key.
            if (!Files.exists(CONFIG_FILE)) {
                createDefaultConfig();
            }
            loadConfig();
            // Logged only when loadConfig returns without throwing.
            CatchRateModCommon.LOGGER.info("Loaded catchratemod config from {}", CONFIG_FILE);
        } catch (Exception e) {
            CatchRateModCommon.LOGGER.error("Failed to setup config", e);
        }
    }

    /**
     * Writes a fresh file from the current Config values. It uses synchronous writing, autosave
     * and REPLACE mode, so writing replaces the file's content instead of appending to it. Every
     * key path set here must match the path loadConfig reads. Otherwise the written value is
     * ignored and the field keeps its in-memory default.
     */
    private static void createDefaultConfig() {
        CommentedFileConfig config = CommentedFileConfig.builder(CONFIG_FILE)
                .sync()
                .autosave()
                .writingMode(WritingMode.REPLACE)
                .build();

        // Debug
        config.set("debug", Config.DEBUG);
        // Comments are attached to a key path and are written with that entry in the TOML output.
        config.setComment("debug", "Enable debug logging for every Poké Ball throw.");

        // Fixed balls
        config.set("fixed_balls.poke_ball", Config.POKE_BALL);
        config.set("fixed_balls.great_ball", Config.GREAT_BALL);
        config.set("fixed_balls.ultra_ball", Config.ULTRA_BALL);
        config.set("fixed_balls.sport_ball", Config.SPORT_BALL);
        config.set("fixed_balls.friend_ball", Config.FRIEND_BALL);
        config.set("fixed_balls.luxury_ball", Config.LUXURY_BALL);
        config.set("fixed_balls.premier_ball", Config.PREMIER_BALL);
        config.set("fixed_balls.heal_ball", Config.HEAL_BALL);
        config.set("fixed_balls.cherish_ball", Config.CHERISH_BALL);
        config.set("fixed_balls.slate_ball", Config.SLATE_BALL);
        config.set("fixed_balls.azure_ball", Config.AZURE_BALL);
        config.set("fixed_balls.verdant_ball", Config.VERDANT_BALL);
        config.set("fixed_balls.roseate_ball", Config.ROSEATE_BALL);
        config.set("fixed_balls.citrine_ball", Config.CITRINE_BALL);
        config.set("fixed_balls.ancient_poke_ball", Config.ANCIENT_POKE_BALL);
        config.set("fixed_balls.ancient_citrine_ball", Config.ANCIENT_CITRINE_BALL);
        config.set("fixed_balls.ancient_verdant_ball", Config.ANCIENT_VERDANT_BALL);
        config.set("fixed_balls.ancient_azure_ball", Config.ANCIENT_AZURE_BALL);
        config.set("fixed_balls.ancient_roseate_ball", Config.ANCIENT_ROSEATE_BALL);
        config.set("fixed_balls.ancient_slate_ball", Config.ANCIENT_SLATE_BALL);
        config.set("fixed_balls.ancient_ivory_ball", Config.ANCIENT_IVORY_BALL);
        config.set("fixed_balls.ancient_great_ball", Config.ANCIENT_GREAT_BALL);
        config.set("fixed_balls.ancient_ultra_ball", Config.ANCIENT_ULTRA_BALL);
        config.set("fixed_balls.ancient_heavy_ball", Config.ANCIENT_HEAVY_BALL);
        config.set("fixed_balls.ancient_leaden_ball", Config.ANCIENT_LEADEN_BALL);
        config.set("fixed_balls.ancient_gigaton_ball", Config.ANCIENT_GIGATON_BALL);
        config.set("fixed_balls.ancient_feather_ball", Config.ANCIENT_FEATHER_BALL);
        config.set("fixed_balls.ancient_wing_ball", Config.ANCIENT_WING_BALL);
        config.set("fixed_balls.ancient_jet_ball", Config.ANCIENT_JET_BALL);
        // This comment belongs to the whole fixed_balls table, not to any single key.
        config.setComment("fixed_balls", "Fixed multiplier balls: the value directly replaces Cobblemon's built-in multiplier.");

        // Conditional balls

        setConditional(config, "safari_ball", "outside_battle", Config.SAFARI_BALL_OUTSIDE, "in_battle", Config.SAFARI_BALL_BATTLE);

        setConditional(config, "fast_ball", "base_speed_100_plus", Config.FAST_BALL_FAST, "normal", Config.FAST_BALL_NORMAL);

        // The key player_level_2x_target is paired with LEVEL_BALL_3X both here and in loadConfig.
        // If you rename either key or field, mirror the change in the other method to keep the
        // round trip intact.
        setConditional(config, "level_ball", "player_level_4x_target", Config.LEVEL_BALL_4X, "player_level_2x_target", Config.LEVEL_BALL_3X,
                "player_level_above_target", Config.LEVEL_BALL_2X, "player_level_below_or_equal", Config.LEVEL_BALL_1X);

        setConditional(config, "lure_ball", "fished", Config.LURE_BALL_FISHED, "normal", Config.LURE_BALL_NORMAL);

        // The four weight keys are separate entries, one per weight band. Nothing here checks that
        // the values rise with weight.
        setConditional(config, "heavy_ball", "weight_3000g_plus", Config.HEAVY_BALL_3000G, "weight_2000g_to_2999g", Config.HEAVY_BALL_2000G,
                "weight_1000g_to_1999g", Config.HEAVY_BALL_1000G, "weight_below_1000g", Config.HEAVY_BALL_NORMAL);

        setConditional(config, "love_ball", "same_species_opposite_gender", Config.LOVE_BALL_SPECIES_GENDER,
                "opposite_gender", Config.LOVE_BALL_OPPOSITE_GENDER, "normal", Config.LOVE_BALL_NORMAL);

        setConditional(config, "moon_ball", "full_moon", Config.MOON_BALL_PHASE0,
                "near_full_moon", Config.MOON_BALL_PHASE17, "half_moon", Config.MOON_BALL_PHASE26, "normal", Config.MOON_BALL_NORMAL);

        setConditional(config, "net_ball", "bug_or_water_type", Config.NET_BALL_BUG_WATER, "normal", Config.NET_BALL_NORMAL);

        setConditional(config, "dive_ball", "underwater", Config.DIVE_BALL_UNDERWATER, "normal", Config.DIVE_BALL_NORMAL);

        // The nest_ball section stores only two endpoint values under these key names.
        setConditional(config, "nest_ball", "max_bonus_level_1", Config.NEST_BALL_MAX, "min_bonus", Config.NEST_BALL_MIN);

        setConditional(config, "repeat_ball", "pokedex_owned", Config.REPEAT_BALL_OWNED, "pokedex_unknown", Config.REPEAT_BALL_UNKNOWN);

        setConditional(config, "timer_ball", "max_bonus", Config.TIMER_BALL_MAX, "base_bonus", Config.TIMER_BALL_BASE);

        setConditional(config, "dusk_ball", "light_level_0", Config.DUSK_BALL_DARK0, "light_level_1_to_7", Config.DUSK_BALL_DIM,
                "light_level_8_plus", Config.DUSK_BALL_LIGHT);

        setConditional(config, "quick_ball", "first_turn", Config.QUICK_BALL_FIRST, "other_turns", Config.QUICK_BALL_OTHER);

        setConditional(config, "park_ball", "forest_or_plains", Config.PARK_BALL_FOREST_PLAINS, "other_biomes", Config.PARK_BALL_OTHER);

        setConditional(config, "dream_ball", "sleeping", Config.DREAM_BALL_SLEEP, "awake", Config.DREAM_BALL_AWAKE);

        setConditional(config, "beast_ball", "ultra_beast", Config.BEAST_BALL_ULTRA_BEAST, "normal", Config.BEAST_BALL_NORMAL);

        // These comments are attached to the section tables that the setConditional calls above
        // created.
        config.setComment("safari_ball", "Safari Ball: different multipliers based on battle state.");
        config.setComment("fast_ball", "Fast Ball: different multipliers based on Pokémon base speed.");
        config.setComment("level_ball", "Level Ball: different multipliers based on player vs target level.");
        config.setComment("lure_ball", "Lure Ball: different multipliers based on fishing spawn.");
        config.setComment("heavy_ball", "Heavy Ball: different multipliers based on Pokémon weight.");
        config.setComment("love_ball", "Love Ball: different multipliers based on gender and species matching.");
        config.setComment("moon_ball", "Moon Ball: different multipliers based on moon phase at night.");
        config.setComment("net_ball", "Net Ball: different multipliers based on target type.");
        config.setComment("dive_ball", "Dive Ball: different multipliers based on being underwater.");
        config.setComment("nest_ball", "Nest Ball: different multipliers based on target level.");
        config.setComment("repeat_ball", "Repeat Ball: different multipliers based on Pokédex ownership.");
        config.setComment("timer_ball", "Timer Ball: different multipliers based on battle turn count.");
        config.setComment("dusk_ball", "Dusk Ball: different multipliers based on light level.");
        config.setComment("quick_ball", "Quick Ball: different multipliers based on battle turn.");
        config.setComment("park_ball", "Park Ball: different multipliers based on biome.");
        config.setComment("dream_ball", "Dream Ball: different multipliers based on sleep status.");
        config.setComment("beast_ball", "Beast Ball: different multipliers based on Ultra Beast label.");

        // Ancient Ball break chances
        config.set("ancient_ball_break.ancient_poke_ball", Config.ANCIENT_POKE_BALL_BREAK);
        config.set("ancient_ball_break.ancient_citrine_ball", Config.ANCIENT_CITRINE_BALL_BREAK);
        config.set("ancient_ball_break.ancient_verdant_ball", Config.ANCIENT_VERDANT_BALL_BREAK);
        config.set("ancient_ball_break.ancient_azure_ball", Config.ANCIENT_AZURE_BALL_BREAK);
        config.set("ancient_ball_break.ancient_roseate_ball", Config.ANCIENT_ROSEATE_BALL_BREAK);
        config.set("ancient_ball_break.ancient_slate_ball", Config.ANCIENT_SLATE_BALL_BREAK);
        config.set("ancient_ball_break.ancient_ivory_ball", Config.ANCIENT_IVORY_BALL_BREAK);
        config.set("ancient_ball_break.ancient_great_ball", Config.ANCIENT_GREAT_BALL_BREAK);
        config.set("ancient_ball_break.ancient_ultra_ball", Config.ANCIENT_ULTRA_BALL_BREAK);
        config.set("ancient_ball_break.ancient_heavy_ball", Config.ANCIENT_HEAVY_BALL_BREAK);
        config.set("ancient_ball_break.ancient_leaden_ball", Config.ANCIENT_LEADEN_BALL_BREAK);
        config.set("ancient_ball_break.ancient_gigaton_ball", Config.ANCIENT_GIGATON_BALL_BREAK);
        config.set("ancient_ball_break.ancient_feather_ball", Config.ANCIENT_FEATHER_BALL_BREAK);
        config.set("ancient_ball_break.ancient_wing_ball", Config.ANCIENT_WING_BALL_BREAK);
        config.set("ancient_ball_break.ancient_jet_ball", Config.ANCIENT_JET_BALL_BREAK);
        config.set("ancient_ball_break.ancient_origin_ball", Config.ANCIENT_ORIGIN_BALL_BREAK);
        // The 0.0 to 1.0 range is stated only in the file comment. loadConfig accepts any number
        // for these keys without clamping.
        config.setComment("ancient_ball_break", "Chance (0.0 to 1.0) for each Ancient Ball to shatter on impact, causing instant capture failure. 0.0 = never breaks.");

        // The explicit save writes out the full set of values and comments, and close releases the
        // file. loadConfig then opens the file again with its own config object.
        config.save();
        config.close();
    }

    /**
     * Two-pair variant. Each key is joined to the section with a dot, so a section of "fast_ball"
     * and a key of "normal" give the path fast_ball.normal.
     */
    private static void setConditional(CommentedFileConfig config, String section,
                                      String key1, double val1, String key2, double val2) {
        config.set(section + "." + key1, val1);
        config.set(section + "." + key2, val2);
    }

    /**
     * Three-pair variant, used for sections such as love_ball and dusk_ball that have three cases.
     * The keys are written in argument order.
     */
    private static void setConditional(CommentedFileConfig config, String section,
                                      String key1, double val1, String key2, double val2,
                                      String key3, double val3) {
        config.set(section + "." + key1, val1);
        config.set(section + "." + key2, val2);
        config.set(section + "." + key3, val3);
    }

    /**
     * Four-pair variant, used by level_ball, heavy_ball and moon_ball. It behaves like the shorter
     * overloads, with one more entry.
     */
    private static void setConditional(CommentedFileConfig config, String section,
                                      String key1, double val1, String key2, double val2,
                                      String key3, double val3, String key4, double val4) {
        config.set(section + "." + key1, val1);
        config.set(section + "." + key2, val2);
        config.set(section + "." + key3, val3);
        config.set(section + "." + key4, val4);
    }

    /**
     * Builds a plain file config without autosave and parses the file with load. Each field is
     * then reassigned through getDouble, with the field's own current value as the fallback. A
     * missing or unreadable key therefore leaves that field exactly as it was. An error thrown by
     * load itself reaches setup's catch before any field changes.
     */
    private static void loadConfig() {
        CommentedFileConfig config = CommentedFileConfig.builder(CONFIG_FILE).build();
        config.load();

        // Debug
        Config.DEBUG = config.get("debug") instanceof Boolean debug ? debug : Config.DEBUG;

        // Fixed balls (read as double to accept both int and double config values)
        Config.POKE_BALL = getDouble(config, "fixed_balls.poke_ball", Config.POKE_BALL);
        Config.GREAT_BALL = getDouble(config, "fixed_balls.great_ball", Config.GREAT_BALL);
        Config.ULTRA_BALL = getDouble(config, "fixed_balls.ultra_ball", Config.ULTRA_BALL);
        Config.SPORT_BALL = getDouble(config, "fixed_balls.sport_ball", Config.SPORT_BALL);
        Config.FRIEND_BALL = getDouble(config, "fixed_balls.friend_ball", Config.FRIEND_BALL);
        Config.LUXURY_BALL = getDouble(config, "fixed_balls.luxury_ball", Config.LUXURY_BALL);
        Config.PREMIER_BALL = getDouble(config, "fixed_balls.premier_ball", Config.PREMIER_BALL);
        Config.HEAL_BALL = getDouble(config, "fixed_balls.heal_ball", Config.HEAL_BALL);
        Config.CHERISH_BALL = getDouble(config, "fixed_balls.cherish_ball", Config.CHERISH_BALL);
        Config.SLATE_BALL = getDouble(config, "fixed_balls.slate_ball", Config.SLATE_BALL);
        Config.AZURE_BALL = getDouble(config, "fixed_balls.azure_ball", Config.AZURE_BALL);
        Config.VERDANT_BALL = getDouble(config, "fixed_balls.verdant_ball", Config.VERDANT_BALL);
        Config.ROSEATE_BALL = getDouble(config, "fixed_balls.roseate_ball", Config.ROSEATE_BALL);
        Config.CITRINE_BALL = getDouble(config, "fixed_balls.citrine_ball", Config.CITRINE_BALL);
        Config.ANCIENT_POKE_BALL = getDouble(config, "fixed_balls.ancient_poke_ball", Config.ANCIENT_POKE_BALL);
        Config.ANCIENT_CITRINE_BALL = getDouble(config, "fixed_balls.ancient_citrine_ball", Config.ANCIENT_CITRINE_BALL);
        Config.ANCIENT_VERDANT_BALL = getDouble(config, "fixed_balls.ancient_verdant_ball", Config.ANCIENT_VERDANT_BALL);
        Config.ANCIENT_AZURE_BALL = getDouble(config, "fixed_balls.ancient_azure_ball", Config.ANCIENT_AZURE_BALL);
        Config.ANCIENT_ROSEATE_BALL = getDouble(config, "fixed_balls.ancient_roseate_ball", Config.ANCIENT_ROSEATE_BALL);
        Config.ANCIENT_SLATE_BALL = getDouble(config, "fixed_balls.ancient_slate_ball", Config.ANCIENT_SLATE_BALL);
        Config.ANCIENT_IVORY_BALL = getDouble(config, "fixed_balls.ancient_ivory_ball", Config.ANCIENT_IVORY_BALL);
        Config.ANCIENT_GREAT_BALL = getDouble(config, "fixed_balls.ancient_great_ball", Config.ANCIENT_GREAT_BALL);
        Config.ANCIENT_ULTRA_BALL = getDouble(config, "fixed_balls.ancient_ultra_ball", Config.ANCIENT_ULTRA_BALL);
        Config.ANCIENT_HEAVY_BALL = getDouble(config, "fixed_balls.ancient_heavy_ball", Config.ANCIENT_HEAVY_BALL);
        Config.ANCIENT_LEADEN_BALL = getDouble(config, "fixed_balls.ancient_leaden_ball", Config.ANCIENT_LEADEN_BALL);
        Config.ANCIENT_GIGATON_BALL = getDouble(config, "fixed_balls.ancient_gigaton_ball", Config.ANCIENT_GIGATON_BALL);
        Config.ANCIENT_FEATHER_BALL = getDouble(config, "fixed_balls.ancient_feather_ball", Config.ANCIENT_FEATHER_BALL);
        Config.ANCIENT_WING_BALL = getDouble(config, "fixed_balls.ancient_wing_ball", Config.ANCIENT_WING_BALL);
        Config.ANCIENT_JET_BALL = getDouble(config, "fixed_balls.ancient_jet_ball", Config.ANCIENT_JET_BALL);

        // Conditional balls (read as double for int/double compatibility)

        Config.SAFARI_BALL_OUTSIDE = getDouble(config, "safari_ball.outside_battle", Config.SAFARI_BALL_OUTSIDE);
        Config.SAFARI_BALL_BATTLE = getDouble(config, "safari_ball.in_battle", Config.SAFARI_BALL_BATTLE);

        Config.FAST_BALL_FAST = getDouble(config, "fast_ball.base_speed_100_plus", Config.FAST_BALL_FAST);
        Config.FAST_BALL_NORMAL = getDouble(config, "fast_ball.normal", Config.FAST_BALL_NORMAL);

        Config.LEVEL_BALL_4X = getDouble(config, "level_ball.player_level_4x_target", Config.LEVEL_BALL_4X);
        // The same pairing as in createDefaultConfig: the key player_level_2x_target fills
        // LEVEL_BALL_3X.
        Config.LEVEL_BALL_3X = getDouble(config, "level_ball.player_level_2x_target", Config.LEVEL_BALL_3X);
        Config.LEVEL_BALL_2X = getDouble(config, "level_ball.player_level_above_target", Config.LEVEL_BALL_2X);
        Config.LEVEL_BALL_1X = getDouble(config, "level_ball.player_level_below_or_equal", Config.LEVEL_BALL_1X);

        Config.LURE_BALL_FISHED = getDouble(config, "lure_ball.fished", Config.LURE_BALL_FISHED);
        Config.LURE_BALL_NORMAL = getDouble(config, "lure_ball.normal", Config.LURE_BALL_NORMAL);

        Config.HEAVY_BALL_3000G = getDouble(config, "heavy_ball.weight_3000g_plus", Config.HEAVY_BALL_3000G);
        Config.HEAVY_BALL_2000G = getDouble(config, "heavy_ball.weight_2000g_to_2999g", Config.HEAVY_BALL_2000G);
        Config.HEAVY_BALL_1000G = getDouble(config, "heavy_ball.weight_1000g_to_1999g", Config.HEAVY_BALL_1000G);
        Config.HEAVY_BALL_NORMAL = getDouble(config, "heavy_ball.weight_below_1000g", Config.HEAVY_BALL_NORMAL);

        Config.LOVE_BALL_SPECIES_GENDER = getDouble(config, "love_ball.same_species_opposite_gender", Config.LOVE_BALL_SPECIES_GENDER);
        Config.LOVE_BALL_OPPOSITE_GENDER = getDouble(config, "love_ball.opposite_gender", Config.LOVE_BALL_OPPOSITE_GENDER);
        Config.LOVE_BALL_NORMAL = getDouble(config, "love_ball.normal", Config.LOVE_BALL_NORMAL);

        // The three moon phase fields and the normal value are read independently. Nothing here
        // relates them to one another.
        Config.MOON_BALL_PHASE0 = getDouble(config, "moon_ball.full_moon", Config.MOON_BALL_PHASE0);
        Config.MOON_BALL_PHASE17 = getDouble(config, "moon_ball.near_full_moon", Config.MOON_BALL_PHASE17);
        Config.MOON_BALL_PHASE26 = getDouble(config, "moon_ball.half_moon", Config.MOON_BALL_PHASE26);
        Config.MOON_BALL_NORMAL = getDouble(config, "moon_ball.normal", Config.MOON_BALL_NORMAL);

        Config.NET_BALL_BUG_WATER = getDouble(config, "net_ball.bug_or_water_type", Config.NET_BALL_BUG_WATER);
        Config.NET_BALL_NORMAL = getDouble(config, "net_ball.normal", Config.NET_BALL_NORMAL);

        Config.DIVE_BALL_UNDERWATER = getDouble(config, "dive_ball.underwater", Config.DIVE_BALL_UNDERWATER);
        Config.DIVE_BALL_NORMAL = getDouble(config, "dive_ball.normal", Config.DIVE_BALL_NORMAL);

        Config.NEST_BALL_MAX = getDouble(config, "nest_ball.max_bonus_level_1", Config.NEST_BALL_MAX);
        Config.NEST_BALL_MIN = getDouble(config, "nest_ball.min_bonus", Config.NEST_BALL_MIN);

        Config.REPEAT_BALL_OWNED = getDouble(config, "repeat_ball.pokedex_owned", Config.REPEAT_BALL_OWNED);
        Config.REPEAT_BALL_UNKNOWN = getDouble(config, "repeat_ball.pokedex_unknown", Config.REPEAT_BALL_UNKNOWN);

        Config.TIMER_BALL_MAX = getDouble(config, "timer_ball.max_bonus", Config.TIMER_BALL_MAX);
        Config.TIMER_BALL_BASE = getDouble(config, "timer_ball.base_bonus", Config.TIMER_BALL_BASE);

        Config.DUSK_BALL_DARK0 = getDouble(config, "dusk_ball.light_level_0", Config.DUSK_BALL_DARK0);
        Config.DUSK_BALL_DIM = getDouble(config, "dusk_ball.light_level_1_to_7", Config.DUSK_BALL_DIM);
        Config.DUSK_BALL_LIGHT = getDouble(config, "dusk_ball.light_level_8_plus", Config.DUSK_BALL_LIGHT);

        Config.QUICK_BALL_FIRST = getDouble(config, "quick_ball.first_turn", Config.QUICK_BALL_FIRST);
        Config.QUICK_BALL_OTHER = getDouble(config, "quick_ball.other_turns", Config.QUICK_BALL_OTHER);

        Config.PARK_BALL_FOREST_PLAINS = getDouble(config, "park_ball.forest_or_plains", Config.PARK_BALL_FOREST_PLAINS);
        Config.PARK_BALL_OTHER = getDouble(config, "park_ball.other_biomes", Config.PARK_BALL_OTHER);

        Config.DREAM_BALL_SLEEP = getDouble(config, "dream_ball.sleeping", Config.DREAM_BALL_SLEEP);
        Config.DREAM_BALL_AWAKE = getDouble(config, "dream_ball.awake", Config.DREAM_BALL_AWAKE);

        Config.BEAST_BALL_ULTRA_BEAST = getDouble(config, "beast_ball.ultra_beast", Config.BEAST_BALL_ULTRA_BEAST);
        Config.BEAST_BALL_NORMAL = getDouble(config, "beast_ball.normal", Config.BEAST_BALL_NORMAL);

        // Ancient Ball break chances
        Config.ANCIENT_POKE_BALL_BREAK = getDouble(config, "ancient_ball_break.ancient_poke_ball", Config.ANCIENT_POKE_BALL_BREAK);
        Config.ANCIENT_CITRINE_BALL_BREAK = getDouble(config, "ancient_ball_break.ancient_citrine_ball", Config.ANCIENT_CITRINE_BALL_BREAK);
        Config.ANCIENT_VERDANT_BALL_BREAK = getDouble(config, "ancient_ball_break.ancient_verdant_ball", Config.ANCIENT_VERDANT_BALL_BREAK);
        Config.ANCIENT_AZURE_BALL_BREAK = getDouble(config, "ancient_ball_break.ancient_azure_ball", Config.ANCIENT_AZURE_BALL_BREAK);
        Config.ANCIENT_ROSEATE_BALL_BREAK = getDouble(config, "ancient_ball_break.ancient_roseate_ball", Config.ANCIENT_ROSEATE_BALL_BREAK);
        Config.ANCIENT_SLATE_BALL_BREAK = getDouble(config, "ancient_ball_break.ancient_slate_ball", Config.ANCIENT_SLATE_BALL_BREAK);
        Config.ANCIENT_IVORY_BALL_BREAK = getDouble(config, "ancient_ball_break.ancient_ivory_ball", Config.ANCIENT_IVORY_BALL_BREAK);
        Config.ANCIENT_GREAT_BALL_BREAK = getDouble(config, "ancient_ball_break.ancient_great_ball", Config.ANCIENT_GREAT_BALL_BREAK);
        Config.ANCIENT_ULTRA_BALL_BREAK = getDouble(config, "ancient_ball_break.ancient_ultra_ball", Config.ANCIENT_ULTRA_BALL_BREAK);
        Config.ANCIENT_HEAVY_BALL_BREAK = getDouble(config, "ancient_ball_break.ancient_heavy_ball", Config.ANCIENT_HEAVY_BALL_BREAK);
        Config.ANCIENT_LEADEN_BALL_BREAK = getDouble(config, "ancient_ball_break.ancient_leaden_ball", Config.ANCIENT_LEADEN_BALL_BREAK);
        Config.ANCIENT_GIGATON_BALL_BREAK = getDouble(config, "ancient_ball_break.ancient_gigaton_ball", Config.ANCIENT_GIGATON_BALL_BREAK);
        Config.ANCIENT_FEATHER_BALL_BREAK = getDouble(config, "ancient_ball_break.ancient_feather_ball", Config.ANCIENT_FEATHER_BALL_BREAK);
        Config.ANCIENT_WING_BALL_BREAK = getDouble(config, "ancient_ball_break.ancient_wing_ball", Config.ANCIENT_WING_BALL_BREAK);
        Config.ANCIENT_JET_BALL_BREAK = getDouble(config, "ancient_ball_break.ancient_jet_ball", Config.ANCIENT_JET_BALL_BREAK);
        // ancient_origin_ball is read only as a break chance. No fixed multiplier field exists for
        // it here.
        Config.ANCIENT_ORIGIN_BALL_BREAK = getDouble(config, "ancient_ball_break.ancient_origin_ball", Config.ANCIENT_ORIGIN_BALL_BREAK);

        // Closing releases the file. After this point only the Config fields hold the loaded
        // values.
        config.close();
    }

    /**
     * Resolves one numeric value in three steps. A missing key returns defaultValue, and any
     * Number is widened with doubleValue. For any other value, the method parses its toString, so
     * the string "1.5" gives 1.5, while "abc" or the boolean true fall back to defaultValue.
     */
    private static double getDouble(CommentedFileConfig config, String path, double defaultValue) {
        Object value = config.get(path);
        if (value == null) return defaultValue;
        // This covers the Integer, Long and Double values that TOML parsing produces. The pattern
        // binding avoids a separate cast.
        if (value instanceof Number n) return n.doubleValue();
        try {
            // Double.parseDouble trims surrounding whitespace and accepts forms such as "1e2",
            // which gives 100.0, as well as "NaN" and "Infinity". Those values pass through
            // unchanged.
            return Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            // A string that cannot be parsed is treated like a missing key, so the caller's
            // current value survives.
            return defaultValue;
        }
    }
}
