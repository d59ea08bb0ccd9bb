/*
 * Holds every tunable catch-rate multiplier as a public static, non-final double and maps a ball's
 * path string to one of them through getConfigValue. Balls with no conditional bonus have one
 * field each. Balls with conditional bonuses have several tiered fields, but the lookup returns
 * only one tier per ball: the one with the highest default value. The fields are mutable and reads
 * are not locked, so reassigning a field changes what every later lookup returns.
 */
package net.torletix.catchratemod;

public class Config {
    public static boolean DEBUG = false;

    /**
     * Plain multipliers where 1.0 is neutral: applied by multiplication, 1.5 raises a rate by half
     * and 2.0 doubles it, so 0.3 becomes 0.45 or 0.6.
     */
    public static double POKE_BALL = 1.0;
    public static double SLATE_BALL = 1.0;
    public static double AZURE_BALL = 1.0;
    public static double VERDANT_BALL = 1.0;
    public static double ROSEATE_BALL = 1.0;
    public static double CITRINE_BALL = 1.0;
    public static double GREAT_BALL = 1.5;
    public static double ULTRA_BALL = 2.0;
    public static double SPORT_BALL = 1.5;
    public static double FRIEND_BALL = 1.0;
    public static double LUXURY_BALL = 1.0;
    public static double PREMIER_BALL = 1.0;
    public static double HEAL_BALL = 1.0;
    public static double CHERISH_BALL = 1.0;

    /**
     * The ancient variants use the same scale, and each has its own case in getConfigValue,
     * separate from the modern ball of the same colour.
     */
    public static double ANCIENT_POKE_BALL = 1.0;
    public static double ANCIENT_CITRINE_BALL = 1.0;
    public static double ANCIENT_VERDANT_BALL = 1.0;
    public static double ANCIENT_AZURE_BALL = 1.0;
    public static double ANCIENT_ROSEATE_BALL = 1.0;
    public static double ANCIENT_SLATE_BALL = 1.0;
    public static double ANCIENT_IVORY_BALL = 1.0;
    public static double ANCIENT_GREAT_BALL = 1.5;
    public static double ANCIENT_ULTRA_BALL = 2.0;
    public static double ANCIENT_HEAVY_BALL = 1.0;
    public static double ANCIENT_LEADEN_BALL = 1.5;
    public static double ANCIENT_GIGATON_BALL = 2.0;
    public static double ANCIENT_FEATHER_BALL = 1.0;
    public static double ANCIENT_WING_BALL = 1.5;
    public static double ANCIENT_JET_BALL = 2.0;

    //Special ball multipliers
    public static double SAFARI_BALL_OUTSIDE = 1.5;
    /**
     * getConfigValue returns SAFARI_BALL_OUTSIDE for "safari_ball", so this in-battle value is
     * never reached through that lookup.
     */
    public static double SAFARI_BALL_BATTLE = 1.0;

    public static double FAST_BALL_FAST = 4.0;
    public static double FAST_BALL_NORMAL = 1.0;

    /**
     * The tiers descend from 4.0 to 1.0, and only LEVEL_BALL_4X is returned for "level_ball".
     */
    public static double LEVEL_BALL_4X = 4.0;
    public static double LEVEL_BALL_3X = 3.0;
    public static double LEVEL_BALL_2X = 2.0;
    public static double LEVEL_BALL_1X = 1.0;

    public static double LURE_BALL_FISHED = 4.0;
    public static double LURE_BALL_NORMAL = 1.0;

    /**
     * Tiers run from 4.0 down to the neutral 1.0; the lookup returns HEAVY_BALL_3000G.
     */
    public static double HEAVY_BALL_3000G = 4.0;
    public static double HEAVY_BALL_2000G = 2.5;
    public static double HEAVY_BALL_1000G = 1.5;
    public static double HEAVY_BALL_NORMAL = 1.0;

    /**
     * At 8.0 this is the largest default in the class, and it is what "love_ball" resolves to; 2.5
     * and 1.0 are the lesser tiers.
     */
    public static double LOVE_BALL_SPECIES_GENDER = 8.0;
    public static double LOVE_BALL_OPPOSITE_GENDER = 2.5;
    public static double LOVE_BALL_NORMAL = 1.0;

    public static double MOON_BALL_PHASE0 = 4.0;
    public static double MOON_BALL_PHASE17 = 2.5;
    public static double MOON_BALL_PHASE26 = 1.5;
    public static double MOON_BALL_NORMAL = 1.0;

    public static double NET_BALL_BUG_WATER = 3.0;
    public static double NET_BALL_NORMAL = 1.0;

    public static double DIVE_BALL_UNDERWATER = 3.5;
    public static double DIVE_BALL_NORMAL = 1.0;

    /**
     * These work as a pair of bounds, 1.0 to 4.0; the lookup returns only the upper bound.
     */
    public static double NEST_BALL_MAX = 4.0;
    public static double NEST_BALL_MIN = 1.0;

    public static double REPEAT_BALL_OWNED = 3.5;
    public static double REPEAT_BALL_UNKNOWN = 1.0;

    /**
     * Same pairing as the nest ball: base 1.0, maximum 4.0, and "timer_ball" resolves to the
     * maximum.
     */
    public static double TIMER_BALL_MAX = 4.0;
    public static double TIMER_BALL_BASE = 1.0;

    public static double DUSK_BALL_DARK0 = 3.5;
    public static double DUSK_BALL_DIM = 3.0;
    public static double DUSK_BALL_LIGHT = 1.0;

    public static double QUICK_BALL_FIRST = 5.0;
    public static double QUICK_BALL_OTHER = 1.0;

    public static double PARK_BALL_FOREST_PLAINS = 2.5;
    public static double PARK_BALL_OTHER = 1.0;

    public static double DREAM_BALL_SLEEP = 4.0;
    public static double DREAM_BALL_AWAKE = 1.0;

    public static double BEAST_BALL_ULTRA_BEAST = 5.0;
    /**
     * At 0.1, this multiplier would cut a rate of 0.5 to 0.05; the lookup returns the 5.0 tier
     * instead.
     */
    public static double BEAST_BALL_NORMAL = 0.1;

    /**
     * getConfigValue returns none of the _BREAK fields, so their 0.0 defaults reach only code that
     * reads these fields directly.
     */
    public static double ANCIENT_POKE_BALL_BREAK = 0.0;
    public static double ANCIENT_CITRINE_BALL_BREAK = 0.0;
    public static double ANCIENT_VERDANT_BALL_BREAK = 0.0;
    public static double ANCIENT_AZURE_BALL_BREAK = 0.0;
    public static double ANCIENT_ROSEATE_BALL_BREAK = 0.0;
    public static double ANCIENT_SLATE_BALL_BREAK = 0.0;
    public static double ANCIENT_IVORY_BALL_BREAK = 0.0;
    public static double ANCIENT_GREAT_BALL_BREAK = 0.0;
    public static double ANCIENT_ULTRA_BALL_BREAK = 0.0;
    public static double ANCIENT_HEAVY_BALL_BREAK = 0.0;
    public static double ANCIENT_LEADEN_BALL_BREAK = 0.0;
    public static double ANCIENT_GIGATON_BALL_BREAK = 0.0;
    public static double ANCIENT_FEATHER_BALL_BREAK = 0.0;
    public static double ANCIENT_WING_BALL_BREAK = 0.0;
    public static double ANCIENT_JET_BALL_BREAK = 0.0;
    public static double ANCIENT_ORIGIN_BALL_BREAK = 0.0;

    /**
     * These sit outside the tier groups but still have their own cases, "master_ball" and
     * "ancient_origin_ball".
     */
    public static double MASTER_BALL = 1.0;
    public static double ANCIENT_ORIGIN_BALL = 1.0;

    /**
     * Matches the path exactly and case-sensitively, reading the field's current value on each
     * call. For example, "ultra_ball" gives 2.0 with the defaults, "Ultra_Ball" falls through to
     * 1.0, and a null path throws NullPointerException, as a switch on a String does.
     */
    public static double getConfigValue(String ballPath) {
        return switch (ballPath) {
            case "poke_ball" -> POKE_BALL;
            case "slate_ball" -> SLATE_BALL;
            case "azure_ball" -> AZURE_BALL;
            case "verdant_ball" -> VERDANT_BALL;
            case "roseate_ball" -> ROSEATE_BALL;
            case "citrine_ball" -> CITRINE_BALL;
            case "great_ball" -> GREAT_BALL;
            case "ultra_ball" -> ULTRA_BALL;
            case "master_ball" -> MASTER_BALL;
            // Each conditional ball from here on maps to a single fixed tier, so this lookup
            // cannot express conditions such as battle state or time.
            case "safari_ball" -> SAFARI_BALL_OUTSIDE;
            case "fast_ball" -> FAST_BALL_FAST;
            case "level_ball" -> LEVEL_BALL_4X;
            case "lure_ball" -> LURE_BALL_FISHED;
            case "heavy_ball" -> HEAVY_BALL_3000G;
            case "love_ball" -> LOVE_BALL_SPECIES_GENDER;
            case "moon_ball" -> MOON_BALL_PHASE0;
            case "sport_ball" -> SPORT_BALL;
            case "friend_ball" -> FRIEND_BALL;
            case "net_ball" -> NET_BALL_BUG_WATER;
            case "dive_ball" -> DIVE_BALL_UNDERWATER;
            case "nest_ball" -> NEST_BALL_MAX;
            case "repeat_ball" -> REPEAT_BALL_OWNED;
            case "timer_ball" -> TIMER_BALL_MAX;
            case "luxury_ball" -> LUXURY_BALL;
            case "premier_ball" -> PREMIER_BALL;
            case "dusk_ball" -> DUSK_BALL_DARK0;
            case "heal_ball" -> HEAL_BALL;
            case "quick_ball" -> QUICK_BALL_FIRST;
            case "cherish_ball" -> CHERISH_BALL;
            case "park_ball" -> PARK_BALL_FOREST_PLAINS;
            case "dream_ball" -> DREAM_BALL_SLEEP;
            case "beast_ball" -> BEAST_BALL_ULTRA_BEAST;
            case "ancient_poke_ball" -> ANCIENT_POKE_BALL;
            case "ancient_citrine_ball" -> ANCIENT_CITRINE_BALL;
            case "ancient_verdant_ball" -> ANCIENT_VERDANT_BALL;
            case "ancient_azure_ball" -> ANCIENT_AZURE_BALL;
            case "ancient_roseate_ball" -> ANCIENT_ROSEATE_BALL;
            case "ancient_slate_ball" -> ANCIENT_SLATE_BALL;
            case "ancient_ivory_ball" -> ANCIENT_IVORY_BALL;
            case "ancient_great_ball" -> ANCIENT_GREAT_BALL;
            case "ancient_ultra_ball" -> ANCIENT_ULTRA_BALL;
            case "ancient_heavy_ball" -> ANCIENT_HEAVY_BALL;
            case "ancient_leaden_ball" -> ANCIENT_LEADEN_BALL;
            case "ancient_gigaton_ball" -> ANCIENT_GIGATON_BALL;
            case "ancient_feather_ball" -> ANCIENT_FEATHER_BALL;
            case "ancient_wing_ball" -> ANCIENT_WING_BALL;
            case "ancient_jet_ball" -> ANCIENT_JET_BALL;
            case "ancient_origin_ball" -> ANCIENT_ORIGIN_BALL;
            // An unrecognised path gets the neutral 1.0, so it leaves a rate unchanged instead of
            // failing.
            default -> 1.0;
        };
    }
}
