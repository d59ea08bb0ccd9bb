// Stand-in for Minecraft's Component: a chat or tooltip line with its contents and colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.contents.TranslatableContents;

public class Component {
    private final ComponentContents contents;
    private ChatFormatting style;

    private Component(ComponentContents contents) {
        this.contents = contents;
    }

    public static Component literal(String text) {
        return new Component(() -> text);
    }

    public static Component translatable(String key) {
        return new Component(new TranslatableContents(key));
    }

    public Component withStyle(ChatFormatting style) {
        // Replaces any earlier formatting, where Minecraft's withStyle merges the new one into the
        // existing style.
        this.style = style;
        return this;
    }

    public ChatFormatting getStyle() {
        return style;
    }

    public ComponentContents getContents() {
        return contents;
    }

    public String getString() {
        return contents.text();
    }
}
