/*
 * Wires the shared logic into NeoForge. The constructor registers setup and payload handlers on
 * the mod bus, and gameplay listeners on the game bus. Setup runs CatchRateModCommon.init with the
 * loader's config directory. On login the server sends its config map to the player, and the
 * client applies it through ConfigSync so tooltips show the server's values. Ancient-ball hits are
 * checked on projectile impact, and a nested client-only subscriber rewrites Poké Ball tooltips.
 */
package net.torletix.catchratemod;

import com.cobblemon.mod.common.entity.pokeball.EmptyPokeBallEntity;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.torletix.catchratemod.network.SyncConfigPayload;

/**
 * NeoForge entry point for Catch Rate Mod.
 * Registers event listeners that delegate to platform-agnostic CatchRateModCommon.
 */
@Mod(CatchRateModCommon.MODID)
public class CatchRateModNeoForge {

    public CatchRateModNeoForge(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::registerPayloadHandlers);
        NeoForge.EVENT_BUS.addListener(this::onProjectileImpact);
        NeoForge.EVENT_BUS.addListener(this::onPlayerLogin);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        CatchRateModCommon.init(FMLPaths.CONFIGDIR.get());
    }

    private void registerPayloadHandlers(RegisterPayloadHandlersEvent event) {
        // Registers the sync payload under version "1" and makes it server-to-client only.
        // enqueueWork moves ConfigSync.apply onto the client's main thread rather than running it
        // on the network thread.
        event.registrar("1")
            .playToClient(
                SyncConfigPayload.TYPE,
                SyncConfigPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() -> ConfigSync.apply(payload.values()))
            );
    }

    private void onProjectileImpact(ProjectileImpactEvent event) {
        // Only empty Poké Ball entities striking a Pokémon entity are considered; block hits and
        // other projectiles pass untouched.
        if (!(event.getProjectile() instanceof EmptyPokeBallEntity ballEntity)) return;
        if (!(event.getRayTraceResult() instanceof EntityHitResult hitResult)) return;
        if (!(hitResult.getEntity() instanceof PokemonEntity pokemonEntity)) return;

        if (CatchRateModCommon.handleAncientBallImpact(ballEntity, pokemonEntity)) {
            // Cancelling stops the normal hit, and discarding then removes the ball entity from
            // the world.
            event.setCanceled(true);
            ballEntity.discard();
        }
    }

    private void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only the server side sends, and only to ServerPlayer instances.
        if (!(event.getEntity().level().isClientSide()) && event.getEntity() instanceof ServerPlayer serverPlayer) {
            PacketDistributor.sendToPlayer(serverPlayer, new SyncConfigPayload(ConfigSync.buildSyncMap()));
        }
    }

    @EventBusSubscriber(modid = CatchRateModCommon.MODID, value = Dist.CLIENT)
    public static class ClientEvents {
        /**
         * Lowest priority runs this after other tooltip listeners, so their multiplier lines
         * already exist when handleTooltip removes them.
         */
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public static void onTooltip(ItemTooltipEvent event) {
            // Lang strings are loaded before handleTooltip looks them up.
            LangManager.ensureLoaded();
            CatchRateModCommon.handleTooltip(event.getItemStack(), event.getToolTip());
        }
    }
}
