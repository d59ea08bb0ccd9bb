// Stand-in for Minecraft's Item: its name and its own tooltip lines.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;

public class Item {
    private final String descriptionId;

    public Item(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    public Component getName() {
        return Component.translatable(descriptionId);
    }

    public void appendHoverText(List<Component> tooltip) {
    }
}
