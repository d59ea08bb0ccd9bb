/*
 * Holds the loader-independent startup and gameplay hooks. init loads config and lang data from
 * the given directory, applies BallModifierPatcher, and, when Config.DEBUG is set, subscribes
 * loggers to Cobblemon's catch-rate and capture-result events. handleAncientBallImpact rolls a
 * configured chance per ancient ball to decide whether a thrown ball shatters on a Pokémon,
 * spawning effects and telling the thrower; the loader entry point cancels the hit when it returns
 * true. handleTooltip replaces a ball item's multiplier lines with text built from Config fields
 * read at call time, so it shows whatever values were last loaded or synced.
 */
package net.torletix.catchratemod;

import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.pokeball.PokeBallCaptureCalculatedEvent;
import com.cobblemon.mod.common.api.events.pokeball.PokemonCatchRateEvent;
import com.cobblemon.mod.common.api.pokeball.catching.CaptureContext;
import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.entity.pokeball.EmptyPokeBallEntity;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.item.PokeBallItem;
import com.cobblemon.mod.common.pokeball.PokeBall;
import com.mojang.logging.LogUtils;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;

/**
 * Platform-agnostic initialization logic for Catch Rate Mod.
 * Called from loader-specific entry points.
 */
public class CatchRateModCommon {
    public static final String MODID = "catchratemod";
    /**
     * Shared logger, also used by BallModifierPatcher for its patch reports.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    public static void init(Path configDir) {
        // Initialize config and lang managers (uses config dir from loader)
        ConfigManager.setup(configDir);
        // Both managers are set up before patchAll, which reads Config values.
        LangManager.setup(configDir);

        // Patch all Pokeball catch rate modifiers with config values
        LOGGER.info("Applying catch rate patches...");
        BallModifierPatcher.patchAll();
        LOGGER.info("Catch rate patches applied.");

        // Register debug logging if enabled
        if (Config.DEBUG) {
            // DEBUG is checked only here at init, so turning it on afterwards adds no listeners.
            LOGGER.info("Catch rate debug logging is ENABLED.");

            CobblemonEvents.POKEMON_CATCH_RATE.subscribe((PokemonCatchRateEvent evt) -> {
                String ball = evt.getPokeBallEntity().getPokeBall().getName().toString();
                String species = evt.getPokemonEntity().getPokemon().getSpecies().getName().toString();
                float baseRate = evt.getCatchRate();
                // FINAL is computed only for the log and does not alter the event. It is base
                // times the ball's modifier: BASE 45 with MODIFIER 1.5 logs FINAL 67.5.
                try {
                    CatchRateModifier modifier = evt.getPokeBallEntity().getPokeBall().getCatchRateModifier();
                    float modValue = modifier.value(evt.getThrower(), evt.getPokemonEntity().getPokemon());
                    float finalRate = baseRate * modValue;
                    LOGGER.info("[CatchRateMod-DEBUG] {} on {} | BASE={}, MODIFIER={}, FINAL={}",
                        ball, species, baseRate, modValue, finalRate);
                } catch (Exception ignored) {
                    // If the modifier throws while being evaluated, a shorter line with only the
                    // base rate is logged. Failures in the name lookups above the try are not
                    // caught here.
                    LOGGER.info("[CatchRateMod-DEBUG] {} catch rate BASE for {}: {}",
                        ball, species, baseRate);
                }
            });

            CobblemonEvents.POKE_BALL_CAPTURE_CALCULATED.subscribe((PokeBallCaptureCalculatedEvent evt) -> {
                String ball = evt.getPokeBallEntity().getPokeBall().getName().toString();
                String species = evt.getPokemonEntity().getPokemon().getSpecies().getName().toString();
                // The capture result carries the shake count and the critical and success flags,
                // logged once per calculated throw.
                CaptureContext result = evt.getCaptureResult();
                LOGGER.info("[CatchRateMod-DEBUG] {} on {} -> shakes={}, critical={}, success={}",
                    ball, species, result.getNumberOfShakes(), result.isCriticalCapture(), result.isSuccessfulCapture());
            });
        }
    }

    /**
     * Handles ancient ball break-on-impact logic.
     * Should be called when a projectile hits a PokemonEntity.
     * If the ball breaks, the caller should cancel the collision and discard the ball entity.
     *
     * @param ballEntity the thrown Pokéball entity
     * @param pokemonEntity the Pokémon that was hit
     * @return true if the ball broke and collision/hit effects should be canceled
     */
    public static boolean handleAncientBallImpact(EmptyPokeBallEntity ballEntity, PokemonEntity pokemonEntity) {
        PokeBall pokeBall = ballEntity.getPokeBall();
        // Non-ancient balls never break, so the projectile hit goes ahead normally.
        if (!pokeBall.getAncient()) {
            return false;
        }

        String path = pokeBall.getName().getPath();
        double breakChance = getAncientBreakChance(path);
        // Unlisted paths get 0.0, and any chance at or below zero disables breaking, so a config
        // value of 0 turns the feature off for that ball.
        if (breakChance <= 0) {
            return false;
        }

        // Get the projectile's owner (the player who threw the ball)
        Entity thrower = ballEntity.getOwner();
        // Without an owner there is no random source and no player to notify, so the ball is
        // allowed to hit.
        if (thrower == null) {
            return false;
        }

        // nextFloat is uniform in [0, 1). A chance of 0.25 breaks about one throw in four, and any
        // value of 1.0 or more breaks every time.
        if (thrower.getRandom().nextFloat() < breakChance) {
            // Spawn break effects
            if (thrower.level() instanceof ServerLevel level) {
                // Effects are sent only on a server level, where sendParticles reaches nearby
                // clients. On a client level the break still happens, just without effects.
                double x = ballEntity.getX();
                double y = ballEntity.getY();
                double z = ballEntity.getZ();
                level.sendParticles(ParticleTypes.SMOKE, x, y, z, 30, 0.3, 0.3, 0.3, 0.05);
                level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 10, 0.2, 0.2, 0.2, 0.02);
                // Passing a null player plays the sound for everyone in range, including the
                // thrower.
                level.playSound(null, x, y, z, SoundEvents.GLASS_BREAK, SoundSource.PLAYERS, 1.0f, 1.0f);
            }

            // Send chat message to the player
            if (thrower instanceof ServerPlayer serverPlayer) {
                // Only a server-side player receives the red chat notice; other owners get the
                // break with no message.
                serverPlayer.sendSystemMessage(
                    Component.literal(LangManager.get("message.catchratemod.ball_broken"))
                        .withStyle(ChatFormatting.RED)
                );
            }

            LOGGER.info("Ancient Ball {} shattered on impact! (chance: {})", path, breakChance);
            // The caller must cancel the hit and discard the entity, because this method only
            // reports the outcome.
            return true;
        }

        return false;
    }

    /**
     * Replaces the tooltip multiplier line for custom Pokeballs with the server's configured values.
     * Should be called from a client-side tooltip event handler.
     */
    public static void handleTooltip(ItemStack stack, List<Component> tooltip) {
        // Items other than Poké Ball items keep their tooltip unchanged.
        if (!(stack.getItem() instanceof PokeBallItem pokeBallItem)) return;

        String path = pokeBallItem.getPokeBall().getName().getPath();

        // Remove existing Cobblemon custom tooltip entries
        tooltip.removeIf(component -> {
            // Translatable lines are judged only by their key. For example,
            // item.cobblemon.great_ball.tooltip is removed, while other translatable lines stay
            // even if their text looks like a multiplier.
            ComponentContents contents = component.getContents();
            if (contents instanceof TranslatableContents tc) {
                String key = tc.getKey();
                // Remove item.cobblemon.<path>.tooltip entries
                return key.startsWith("item.cobblemon.") && key.endsWith(".tooltip");
            }
            // Also catch raw-string variants that may not use translatable keys
            String text = component.getString();
            // For plain text, matches an optional number, then x or ×, then optionally whitespace
            // and more text, such as "1.5x", "×" or "4x at night". The exact phrase "Guaranteed
            // capture" is also removed.
            return text.matches("^(\\d+(\\.\\d+)?)?[x\u00d7](\\s.*)?$") || text.equals("Guaranteed capture");
        });

        // Add server's configured values
        String key = "tooltip.catchratemod." + path;
        // Balls with two configured figures pass two arguments to their lang template. Every other
        // ball passes its single multiplier from Config.getConfigValue.
        String text = switch (path) {
            case "level_ball" -> LangManager.get(key, fmt(Config.LEVEL_BALL_1X), fmt(Config.LEVEL_BALL_4X));
            case "heavy_ball" -> LangManager.get(key, fmt(Config.HEAVY_BALL_NORMAL), fmt(Config.HEAVY_BALL_3000G));
            case "love_ball" -> LangManager.get(key, fmt(Config.LOVE_BALL_OPPOSITE_GENDER), fmt(Config.LOVE_BALL_SPECIES_GENDER));
            case "moon_ball" -> LangManager.get(key, fmt(Config.MOON_BALL_NORMAL), fmt(Config.MOON_BALL_PHASE0));
            case "nest_ball" -> LangManager.get(key, fmt(Config.NEST_BALL_MIN), fmt(Config.NEST_BALL_MAX));
            case "timer_ball" -> LangManager.get(key, fmt(Config.TIMER_BALL_BASE), fmt(Config.TIMER_BALL_MAX));
            case "dusk_ball" -> LangManager.get(key, fmt(Config.DUSK_BALL_DARK0), fmt(Config.DUSK_BALL_DIM));
            case "beast_ball" -> LangManager.get(key, fmt(Config.BEAST_BALL_ULTRA_BEAST), fmt(Config.BEAST_BALL_NORMAL));
            default -> LangManager.get(key, fmt(Config.getConfigValue(path)));
        };

        // The new line is appended at the end, after any lines this handler did not remove.
        tooltip.add(Component.literal(text).withStyle(ChatFormatting.GRAY));
    }

    private static String fmt(double value) {
        // Whole numbers print without a decimal part: 2.0 becomes "2", 1.5 becomes "1.5" and 0.333
        // becomes "0.3". String.format uses the default locale, so the separator can be a comma.
        if (value == (long) value) return String.valueOf((long) value);
        return String.format("%.1f", value);
    }

    private static double getAncientBreakChance(String path) {
        // Maps each ancient ball to its configured break chance. Every other path gets 0.0, which
        // handleAncientBallImpact treats as never breaking.
        return switch (path) {
            case "ancient_poke_ball" -> Config.ANCIENT_POKE_BALL_BREAK;
            case "ancient_citrine_ball" -> Config.ANCIENT_CITRINE_BALL_BREAK;
            case "ancient_verdant_ball" -> Config.ANCIENT_VERDANT_BALL_BREAK;
            case "ancient_azure_ball" -> Config.ANCIENT_AZURE_BALL_BREAK;
            case "ancient_roseate_ball" -> Config.ANCIENT_ROSEATE_BALL_BREAK;
            case "ancient_slate_ball" -> Config.ANCIENT_SLATE_BALL_BREAK;
            case "ancient_ivory_ball" -> Config.ANCIENT_IVORY_BALL_BREAK;
            case "ancient_great_ball" -> Config.ANCIENT_GREAT_BALL_BREAK;
            case "ancient_ultra_ball" -> Config.ANCIENT_ULTRA_BALL_BREAK;
            case "ancient_heavy_ball" -> Config.ANCIENT_HEAVY_BALL_BREAK;
            case "ancient_leaden_ball" -> Config.ANCIENT_LEADEN_BALL_BREAK;
            case "ancient_gigaton_ball" -> Config.ANCIENT_GIGATON_BALL_BREAK;
            case "ancient_feather_ball" -> Config.ANCIENT_FEATHER_BALL_BREAK;
            case "ancient_wing_ball" -> Config.ANCIENT_WING_BALL_BREAK;
            case "ancient_jet_ball" -> Config.ANCIENT_JET_BALL_BREAK;
            case "ancient_origin_ball" -> Config.ANCIENT_ORIGIN_BALL_BREAK;
            default -> 0.0;
        };
    }
}
