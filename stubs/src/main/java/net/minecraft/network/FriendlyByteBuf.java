// Stand-in for Minecraft's FriendlyByteBuf: ints, doubles and length-prefixed UTF-8 strings on netty bytes.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public int readInt() {
        return source.readInt();
    }

    public void writeInt(int value) {
        source.writeInt(value);
    }

    public double readDouble() {
        return source.readDouble();
    }

    public void writeDouble(double value) {
        source.writeDouble(value);
    }

    public void writeUtf(String text, int maxLength) {
        checkLength(text, maxLength);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // The length goes as a fixed four-byte int, where Minecraft writes a VarInt prefix.
        source.writeInt(bytes.length);
        source.writeBytes(bytes);
    }

    public String readUtf(int maxLength) {
        String text = source.readCharSequence(source.readInt(), StandardCharsets.UTF_8).toString();
        checkLength(text, maxLength);
        return text;
    }

    private static void checkLength(String text, int maxLength) {
        if (text.length() > maxLength) {
            throw new IllegalArgumentException("String too big (was " + text.length() + " characters, max " + maxLength + ")");
        }
    }
}
