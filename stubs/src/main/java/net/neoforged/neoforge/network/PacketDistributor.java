// Stand-in for NeoForge's PacketDistributor: encodes a payload, decodes it on the client and runs its handler.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    /**
     * Ignores the player and skips the network, decoding and handling the payload at once.
     */
    @SuppressWarnings("unchecked")
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        var registration = (PayloadRegistrar.ToClient<CustomPacketPayload>) PayloadRegistrar.TO_CLIENT.get(payload.type());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        registration.codec().encode(buf, payload);
        registration.handler().handle(registration.codec().decode(buf), Minecraft.getInstance()::execute);
    }
}
