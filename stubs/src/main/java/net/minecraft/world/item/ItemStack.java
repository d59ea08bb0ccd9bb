// Stand-in for Minecraft's ItemStack: builds the tooltip and posts NeoForge's ItemTooltipEvent.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    /** The name, then the item's own lines, then what ItemTooltipEvent's listeners made of them. */
    public List<Component> getTooltipLines() {
        List<Component> lines = new ArrayList<>();
        lines.add(item.getName());
        item.appendHoverText(lines);
        return NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, lines)).getToolTip();
    }
}
