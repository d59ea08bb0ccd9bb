// Stand-in for Minecraft's ServerPlayer: keeps and logs the chat lines sent to the player.
package net.minecraft.server.level;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

import org.slf4j.Logger;

public class ServerPlayer extends LivingEntity {
    private static final Logger LOGGER = LogUtils.getLogger();
    public final List<Component> messages = new ArrayList<>();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public void sendSystemMessage(Component message) {
        messages.add(message);
        LOGGER.info("Chat to player ({}): {}", message.getStyle(), message.getString());
    }
}
