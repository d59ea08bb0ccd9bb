/*
 * Carries a map of config names to double values over the network as a custom payload keyed
 * catchratemod:sync_config. The codec writes an int entry count, then each key as a UTF string
 * followed by its double value; decode reads them back in that same order, so both sides must
 * change together.
 */
package net.torletix.catchratemod.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SyncConfigPayload(Map<String, Double> values) implements CustomPacketPayload {

    public static final Type<SyncConfigPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("catchratemod", "sync_config")
    );

    public static final StreamCodec<FriendlyByteBuf, SyncConfigPayload> STREAM_CODEC =
            new StreamCodec<>() {
                @Override
                public SyncConfigPayload decode(FriendlyByteBuf buf) {
                    int size = buf.readInt();
                    // The count read first sizes the map; a repeated key in the stream keeps its
                    // last value.
                    Map<String, Double> map = new HashMap<>(size);
                    for (int i = 0; i < size; i++) {
                        // Both sides cap keys at Short.MAX_VALUE characters, so the read limit
                        // matches the write limit.
                        String key = buf.readUtf(Short.MAX_VALUE);
                        double value = buf.readDouble();
                        map.put(key, value);
                    }
                    return new SyncConfigPayload(map);
                }

                @Override
                public void encode(FriendlyByteBuf buf, SyncConfigPayload payload) {
                    buf.writeInt(payload.values().size());
                    payload.values().forEach((k, v) -> {
                        buf.writeUtf(k, Short.MAX_VALUE);
                        buf.writeDouble(v);
                    });
                }
            };

    @Override
    public Type<SyncConfigPayload> type() {
        return TYPE;
    }
}
