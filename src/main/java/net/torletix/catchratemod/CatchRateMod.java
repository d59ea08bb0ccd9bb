/*
 * Sets up catch-rate changes for Cobblemon on NeoForge: it loads config and language files,
 * applies the ball patches, can log catch-rate events, can shatter Ancient balls when they hit a
 * Pokemon, and rewrites Poke Ball tooltips. The constructor puts commonSetup on the mod bus and
 * the impact handler on the game bus. commonSetup loads config before it patches or reads
 * Config.DEBUG. ClientEvents reads the same Config and LangManager values each time a tooltip is
 * built, and the constructor does not register it.
 */
package net.torletix.catchratemod;

import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.pokeball.catching.CaptureContext;
import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.entity.pokeball.EmptyPokeBallEntity;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.item.PokeBallItem;
import com.cobblemon.mod.common.pokeball.PokeBall;
import com.mojang.logging.LogUtils;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import org.slf4j.Logger;

/**
 * Catch Rate Mod — Modifies Cobblemon's Poke Ball catch rates (NeoForge)
 */
public class CatchRateMod {
    public static final String MODID = "catchratemod";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Lifecycle setup goes on the mod bus, while projectile impacts are game events and go on
     * NeoForge.EVENT_BUS.
     */
    public CatchRateMod(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);
        NeoForge.EVENT_BUS.addListener(this::onProjectileImpact);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Both managers read from the config directory, and this happens before patchAll runs and
        // before Config.DEBUG is checked below.
        ConfigManager.setup(FMLPaths.CONFIGDIR.get());
        LangManager.setup(FMLPaths.CONFIGDIR.get());
        LOGGER.info("Applying catch rate patches...");
        BallModifierPatcher.patchAll();
        LOGGER.info("Catch rate patches applied.");

        // Debug logging — uses Cobblemon's own event system
        if (Config.DEBUG) {
            LOGGER.info("Catch rate debug logging is ENABLED.");
            // The final rate is only logged here and never written back to the event; with BASE=45
            // and MODIFIER=1.5 the log shows FINAL=67.5. If getting the modifier or its value
            // throws, only the base rate is logged.
            CobblemonEvents.POKEMON_CATCH_RATE.subscribe(evt -> {
                String ball = evt.getPokeBallEntity().getPokeBall().getName().toString();
                String species = evt.getPokemonEntity().getPokemon().getSpecies().getName().toString();
                float baseRate = evt.getCatchRate();
                try {
                    CatchRateModifier modifier = evt.getPokeBallEntity().getPokeBall().getCatchRateModifier();
                    float modValue = modifier.value(evt.getThrower(), evt.getPokemonEntity().getPokemon());
                    float finalRate = baseRate * modValue;
                    LOGGER.info("[CatchRateMod-DEBUG] {} on {} | BASE={}, MODIFIER={}, FINAL={}",
                            ball, species, baseRate, modValue, finalRate);
                } catch (Exception e) {
                    LOGGER.info("[CatchRateMod-DEBUG] {} catch rate BASE for {}: {}", ball, species, baseRate);
                }
            });
            // Fires once the capture roll is known and logs the shake count, critical flag and
            // success flag.
            CobblemonEvents.POKE_BALL_CAPTURE_CALCULATED.subscribe(evt -> {
                String ball = evt.getPokeBallEntity().getPokeBall().getName().toString();
                String species = evt.getPokemonEntity().getPokemon().getSpecies().getName().toString();
                CaptureContext result = evt.getCaptureResult();
                LOGGER.info("[CatchRateMod-DEBUG] {} on {} -> shakes={}, critical={}, success={}",
                        ball, species, result.getNumberOfShakes(), result.isCriticalCapture(), result.isSuccessfulCapture());
            });
        }
    }

    /**
     * Ancient Ball impact break chance.
     * When an Ancient Ball hits a Pokemon, it has a small chance to shatter.
     * Uses NeoForge's ProjectileImpactEvent to intercept before impact.
     */
    private void onProjectileImpact(ProjectileImpactEvent event) {
        // The three checks let through only an empty Poke Ball entity whose hit is on a
        // PokemonEntity; block hits and hits on other entities pass unchanged.
        if (!(event.getProjectile() instanceof EmptyPokeBallEntity ballEntity)) return;
        if (!(event.getRayTraceResult() instanceof EntityHitResult hitResult)) return;
        if (!(hitResult.getEntity() instanceof PokemonEntity)) return;

        PokeBall pokeBall = ballEntity.getPokeBall();
        // Balls that are not ancient are never broken.
        if (!pokeBall.getAncient()) return;

        String path = pokeBall.getName().getPath();
        // Unknown paths map to 0.0, so they return on the next line, as do zero or negative
        // configured chances.
        double breakChance = getAncientBreakChance(path);
        if (breakChance <= 0) return;

        Entity thrower = ballEntity.getOwner();
        // A ball without an owner has no random source here and lands normally.
        if (thrower == null) return;

        RandomSource random = thrower.getRandom();
        // nextFloat is in [0,1), so a chance of 0.1 breaks about one throw in ten and a chance of
        // 1.0 or more breaks every throw.
        if (random.nextFloat() < breakChance) {
            // Cancelling stops the impact from being handled, and discarding removes the ball
            // entity, so no capture attempt follows.
            event.setCanceled(true);
            ballEntity.discard();

            // Particles and sound are only sent when the thrower's level is a ServerLevel.
            if (thrower.level() instanceof ServerLevel level) {
                double x = ballEntity.getX();
                double y = ballEntity.getY();
                double z = ballEntity.getZ();
                // 30 smoke particles spread 0.3 blocks on each axis at speed 0.05, then 10 large
                // smoke particles in a tighter spread.
                level.sendParticles(ParticleTypes.SMOKE, x, y, z, 30, 0.3, 0.3, 0.3, 0.05);
                level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 10, 0.2, 0.2, 0.2, 0.02);
                level.playSound(null, x, y, z, SoundEvents.GLASS_BREAK, SoundSource.PLAYERS, 1.0f, 1.0f);
            }

            // Only players get the chat notice, and its text comes from LangManager.
            if (thrower instanceof ServerPlayer player) {
                player.sendSystemMessage(
                        Component.literal(LangManager.get("message.catchratemod.ball_broken"))
                                .withStyle(ChatFormatting.RED));
            }

            LOGGER.info("Ancient Ball {} shattered on impact! (chance: {})", path, breakChance);
        }
    }

    /**
     * Maps an Ancient ball's registry path to its configured break chance, and any other path
     * gives 0.0.
     */
    private static double getAncientBreakChance(String path) {
        return switch (path) {
            case "ancient_poke_ball" -> Config.ANCIENT_POKE_BALL_BREAK;
            case "ancient_great_ball" -> Config.ANCIENT_GREAT_BALL_BREAK;
            case "ancient_ultra_ball" -> Config.ANCIENT_ULTRA_BALL_BREAK;
            case "ancient_heavy_ball" -> Config.ANCIENT_HEAVY_BALL_BREAK;
            case "ancient_leaden_ball" -> Config.ANCIENT_LEADEN_BALL_BREAK;
            case "ancient_gigaton_ball" -> Config.ANCIENT_GIGATON_BALL_BREAK;
            case "ancient_feather_ball" -> Config.ANCIENT_FEATHER_BALL_BREAK;
            case "ancient_wing_ball" -> Config.ANCIENT_WING_BALL_BREAK;
            case "ancient_jet_ball" -> Config.ANCIENT_JET_BALL_BREAK;
            case "ancient_origin_ball" -> Config.ANCIENT_ORIGIN_BALL_BREAK;
            case "ancient_citrine_ball" -> Config.ANCIENT_CITRINE_BALL_BREAK;
            case "ancient_verdant_ball" -> Config.ANCIENT_VERDANT_BALL_BREAK;
            case "ancient_azure_ball" -> Config.ANCIENT_AZURE_BALL_BREAK;
            case "ancient_roseate_ball" -> Config.ANCIENT_ROSEATE_BALL_BREAK;
            case "ancient_slate_ball" -> Config.ANCIENT_SLATE_BALL_BREAK;
            case "ancient_ivory_ball" -> Config.ANCIENT_IVORY_BALL_BREAK;
            default -> 0.0;
        };
    }

    // Client-side tooltip replacement — NeoForge version
    public static class ClientEvents {

        /**
         * Whole numbers print without decimals and others print with one decimal in the default
         * locale: 4.0 becomes "4", 2.5 becomes "2.5" and 1.25 becomes "1.3".
         */
        private static String fmt(double value) {
            if (value == (long) value) return String.valueOf((long) value);
            return String.format("%.1f", value);
        }

        /**
         * LOWEST priority makes this run after the other tooltip listeners, so it can remove lines
         * they added.
         */
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public static void onTooltip(ItemTooltipEvent event) {
            // Language strings must be loaded before any LangManager.get call below.
            LangManager.ensureLoaded();

            // Stacks that are not PokeBallItems keep their tooltip unchanged.
            if (!(event.getItemStack().getItem() instanceof PokeBallItem item)) {
                return;
            }

            String path = item.getPokeBall().getName().getPath();

            // Remove all existing cobblemon ball tooltip lines
            event.getToolTip().removeIf(component -> {
                // Translated lines are removed when their key looks like
                // item.cobblemon.<something>.tooltip.
                ComponentContents contents = component.getContents();

                if (contents instanceof TranslatableContents tc) {
                    String key = tc.getKey();
                    return key.startsWith("item.cobblemon.") && key.endsWith(".tooltip");
                }

                // Plain-text lines are removed when they look like a multiplier, such as "4×", "×"
                // or "3.5× in caves", or when they are exactly "Guaranteed capture".
                String text = component.getString();
                return text.matches("^(\\d+(\\.\\d+)?)?×(\\s.*)?$") || text.equals("Guaranteed capture");
            });

            // Balls whose rate depends on conditions fill two values into their tooltip, such as
            // the lowest and highest rate. Every other ball builds its key from its path and fills
            // in a single value from Config.getConfigValue.
            String text = switch (path) {
                case "level_ball" -> LangManager.get("tooltip.catchratemod.level_ball",
                        fmt(Config.LEVEL_BALL_1X), fmt(Config.LEVEL_BALL_4X));
                case "heavy_ball" -> LangManager.get("tooltip.catchratemod.heavy_ball",
                        fmt(Config.HEAVY_BALL_NORMAL), fmt(Config.HEAVY_BALL_3000G));
                case "love_ball" -> LangManager.get("tooltip.catchratemod.love_ball",
                        fmt(Config.LOVE_BALL_OPPOSITE_GENDER), fmt(Config.LOVE_BALL_SPECIES_GENDER));
                case "moon_ball" -> LangManager.get("tooltip.catchratemod.moon_ball",
                        fmt(Config.MOON_BALL_NORMAL), fmt(Config.MOON_BALL_PHASE0));
                case "nest_ball" -> LangManager.get("tooltip.catchratemod.nest_ball",
                        fmt(Config.NEST_BALL_MIN), fmt(Config.NEST_BALL_MAX));
                case "timer_ball" -> LangManager.get("tooltip.catchratemod.timer_ball",
                        fmt(Config.TIMER_BALL_BASE), fmt(Config.TIMER_BALL_MAX));
                case "dusk_ball" -> LangManager.get("tooltip.catchratemod.dusk_ball",
                        fmt(Config.DUSK_BALL_DARK0), fmt(Config.DUSK_BALL_DIM));
                case "beast_ball" -> LangManager.get("tooltip.catchratemod.beast_ball",
                        fmt(Config.BEAST_BALL_ULTRA_BEAST), fmt(Config.BEAST_BALL_NORMAL));
                default -> LangManager.get("tooltip.catchratemod." + path,
                        fmt(Config.getConfigValue(path)));
            };

            // The new line goes at the end of the tooltip, in gray.
            event.getToolTip().add(Component.literal(text).withStyle(ChatFormatting.GRAY));
        }
    }
}
