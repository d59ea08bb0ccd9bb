// Example host: starts the game as NeoForge would with Catch Rate Mod loaded, then plays a short session.
package example;

import com.cobblemon.mod.common.api.battles.model.PokemonBattle;
import com.cobblemon.mod.common.api.battles.model.actor.BattleActor;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.pokeball.PokeBalls;
import com.cobblemon.mod.common.api.pokeball.catching.CaptureContext;
import com.cobblemon.mod.common.api.reactive.EventObservable;
import com.cobblemon.mod.common.api.types.ElementalTypes;
import com.cobblemon.mod.common.battles.BattleRegistry;
import com.cobblemon.mod.common.entity.pokeball.EmptyPokeBallEntity;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.item.PokeBallItem;
import com.cobblemon.mod.common.pokemon.FormData;
import com.cobblemon.mod.common.pokemon.Gender;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;
import com.mojang.logging.LogUtils;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.torletix.catchratemod.CatchRateModNeoForge;

import org.slf4j.Logger;

public class ExampleHost {
    private static final Logger LOGGER = LogUtils.getLogger();

    /** Usage: ExampleHost [game directory, default run] [client language, default en_us] */
    public static void main(String[] args) {
        load(Path.of(args.length > 0 ? args[0] : "run"));
        Minecraft client = Minecraft.getInstance();
        client.options.languageCode = args.length > 1 ? args[1] : "en_us";

        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        LOGGER.info("A player logs in");
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        client.tick();

        for (String ball : List.of("great_ball", "dusk_ball")) {
            List<String> lines = new ItemStack(new PokeBallItem(PokeBalls.getPokeBall(ball))).getTooltipLines()
                    .stream().map(Component::getString).toList();
            LOGGER.info("Tooltip of {} in {}: {}", ball, client.options.languageCode, lines);
        }

        PokemonEntity wild = wildPokemon(level, "Pidgey", 10);
        throwBall(player, "ancient_great_ball", wild);
        Pokemon partner = new Pokemon(new Species("Pikachu", 190), new FormData(Set.of(), 90, 60, List.of()), 50, Gender.MALE);
        PokemonBattle battle = BattleRegistry.startBattle(new BattleActor(player, List.of(partner)),
                new BattleActor(null, List.of(wild.getPokemon())));
        throwBall(player, "level_ball", wild);
        BattleRegistry.closeBattle(battle);
        throwBall(player, "master_ball", wildPokemon(level, "Rattata", 5));
        throwBall(player, "repeat_ball", wildPokemon(level, "Rattata", 5));
    }

    /** One game start, as NeoForge loads the mod; nothing is kept from an earlier start in this process. */
    public static void load(Path gameDir) {
        FMLPaths.setGameDir(gameDir);
        // Real NeoForge keeps EVENT_BUS in a final field built once; here each start replaces it,
        // so listeners from an earlier start are dropped.
        NeoForge.EVENT_BUS = BusBuilder.builder().build();
        CobblemonEvents.POKEMON_CATCH_RATE = new EventObservable<>();
        CobblemonEvents.POKE_BALL_CAPTURE_CALCULATED = new EventObservable<>();
        PokeBalls.INSTANCE = new PokeBalls();
        Minecraft.getInstance().options.languageCode = "en_us";

        IEventBus modBus = BusBuilder.builder().build();
        new CatchRateModNeoForge(modBus, new ModContainer());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new FMLCommonSetupEvent());
        // what @EventBusSubscriber(value = Dist.CLIENT) does on a client
        NeoForge.EVENT_BUS.register(CatchRateModNeoForge.ClientEvents.class);
    }

    public static PokemonEntity wildPokemon(ServerLevel level, String species, int pokemonLevel) {
        FormData form = new FormData(Set.of(), 56, 18, List.of(ElementalTypes.FIRE));
        return new Pokemon(new Species(species, 255), form, pokemonLevel, Gender.FEMALE).sendOut(level);
    }

    public static CaptureContext throwBall(ServerPlayer player, String ball, PokemonEntity target) {
        CaptureContext result = new EmptyPokeBallEntity(PokeBalls.getPokeBall(ball), player.level(), player).throwAt(target);
        LOGGER.info("Threw {} at {}: {}", ball, target.getPokemon().getSpecies().getName(), result == null ? "no capture" : result);
        return result;
    }
}
