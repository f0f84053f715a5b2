// Stands in for Minecraft in this project: a connected player, whose messages print as "[NAME] text".
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<String> messages = new ArrayList<>();
    /** The boss bars this player's client shows. */
    public final List<ServerBossEvent> bossBars = new ArrayList<>();

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    public void m_213846_(Component message) {
        messages.add(message.getString());
        System.out.println("[" + m_7755_().getString() + "] " + message.getString());
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) level;
    }
}
