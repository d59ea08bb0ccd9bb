// Stand-in for NeoForge's PayloadRegistrar: records each client-bound payload type with its codec and handler.
package net.neoforged.neoforge.network.registration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public static final Map<CustomPacketPayload.Type<?>, ToClient<?>> TO_CLIENT = new ConcurrentHashMap<>();

    public record ToClient<T extends CustomPacketPayload>(StreamCodec<? super FriendlyByteBuf, T> codec,
                                                          IPayloadHandler<T> handler) {}

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(
            CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        // Registering the same type again silently replaces the earlier entry here, whereas
        // NeoForge rejects a duplicate registration.
        TO_CLIENT.put(type, new ToClient<>(codec, handler));
        return this;
    }
}
