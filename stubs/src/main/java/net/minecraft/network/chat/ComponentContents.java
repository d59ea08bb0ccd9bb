// Stand-in for Minecraft's ComponentContents: what a chat component holds.
package net.minecraft.network.chat;

public interface ComponentContents {
    /** The text these contents stand for; the stand-in has no translation tables. */
    String text();
}
