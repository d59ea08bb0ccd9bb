// Stand-in for Cobblemon's PokeBallItem: a ball as an item, with Cobblemon's own tooltip line.
package com.cobblemon.mod.common.item;

import com.cobblemon.mod.common.pokeball.PokeBall;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;

public class PokeBallItem extends Item {
    private final PokeBall pokeBall;

    public PokeBallItem(PokeBall pokeBall) {
        super("item.cobblemon." + pokeBall.getName().getPath());
        this.pokeBall = pokeBall;
    }

    public PokeBall getPokeBall() {
        return pokeBall;
    }

    @Override
    public void appendHoverText(List<Component> tooltip) {
        tooltip.add(Component.translatable("item.cobblemon." + pokeBall.getName().getPath() + ".tooltip"));
    }
}
