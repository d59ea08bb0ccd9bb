/*
 * Checks that a server's config reaches a client. The server values are snapshotted, a login is
 * posted, the client-side fields are overwritten, and a Minecraft tick runs the synced task, which
 * must restore the snapshot. The second test round-trips the payload codec.
 */
package net.torletix.catchratemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.Unpooled;

import java.nio.file.Path;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.torletix.catchratemod.network.SyncConfigPayload;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigSyncTest {
    @TempDir
    Path gameDir;

    @Test
    void theServersConfigReachesTheClientOnLogin() throws Exception {
        TestHost.load(gameDir, "debug = true\n[fixed_balls]\n\tgreat_ball = 3.0\n[ancient_ball_break]\n\tancient_jet_ball = 0.5\n");
        // Taken before the client values below overwrite the shared Config fields.
        Map<String, Double> server = ConfigSync.buildSyncMap();

        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(new ServerPlayer(new ServerLevel())));
        // the client's own values, until its main thread runs the synced task
        Config.GREAT_BALL = 1.5;
        Config.DEBUG = false;
        Config.ANCIENT_JET_BALL_BREAK = 0.0;
        // The server file never set this one, so the sync must also restore values left at their
        // default.
        Config.DUSK_BALL_DIM = 9.0;
        Minecraft.getInstance().tick();

        assertEquals(3.0, Config.GREAT_BALL);
        assertTrue(Config.DEBUG);
        assertEquals(server, ConfigSync.buildSyncMap());
    }

    @Test
    void thePayloadCodecCarriesEveryKeyAndValue() {
        Map<String, Double> values = ConfigSync.buildSyncMap();
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        SyncConfigPayload.STREAM_CODEC.encode(buf, new SyncConfigPayload(values));

        assertEquals(values, SyncConfigPayload.STREAM_CODEC.decode(buf).values());
    }
}
