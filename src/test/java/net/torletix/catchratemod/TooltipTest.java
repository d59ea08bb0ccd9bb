/*
 * Checks the line the mod adds under each ball's tooltip: the configured value in the game
 * language, in gray, and nothing for items that are not balls.
 */
package net.torletix.catchratemod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cobblemon.mod.common.api.pokeball.PokeBalls;
import com.cobblemon.mod.common.item.PokeBallItem;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TooltipTest {
    @TempDir
    Path gameDir;

    private static List<String> tooltip(ItemStack stack) {
        return stack.getTooltipLines().stream().map(Component::getString).toList();
    }

    private static ItemStack ball(String name) {
        return new ItemStack(new PokeBallItem(PokeBalls.getPokeBall(name)));
    }

    @Test
    void ballTooltipsShowTheConfiguredValuesInTheGameLanguage() throws Exception {
        TestHost.load(gameDir, "[fixed_balls]\n\tgreat_ball = 3.0\n[dusk_ball]\n\tlight_level_1_to_7 = 2.5\n");

        List<Component> lines = ball("great_ball").getTooltipLines();
        // The first line is the item's name key, and the value 3.0 is shown as 3.
        assertEquals(List.of("item.cobblemon.great_ball", "3× catch rate"), lines.stream().map(Component::getString).toList());
        assertEquals(ChatFormatting.GRAY, lines.get(1).getStyle());
        // The dusk line pairs the default dark value 3.5 with the configured dim value 2.5.
        assertEquals(List.of("item.cobblemon.dusk_ball", "3.5× catch rate in darkness, 2.5× in dim light"), tooltip(ball("dusk_ball")));
        // The master ball's infinite multiplier is shown as a sure capture, not as a number.
        assertEquals(List.of("item.cobblemon.master_ball", "Guaranteed capture"), tooltip(ball("master_ball")));

        Minecraft.getInstance().options.languageCode = "ko_kr";
        // There is no reload between language changes: the tooltip follows the current language on
        // each call, and fr_fr falls back to English.
        assertEquals(List.of("item.cobblemon.great_ball", "포획률 3배"), tooltip(ball("great_ball")));
        Minecraft.getInstance().options.languageCode = "fr_fr";
        assertEquals(List.of("item.cobblemon.great_ball", "3× catch rate"), tooltip(ball("great_ball")));

        assertEquals(List.of("item.minecraft.stick"), tooltip(new ItemStack(new Item("item.minecraft.stick"))));
    }
}
