// Stands in for Minecraft in this project: who runs a command (a player, or the console when player is null).
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final int permissionLevel;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player, int permissionLevel) {
        this.server = server;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    /** To the source; with log, also to the server log. */
    public void m_288197_(Supplier<Component> message, boolean log) {
        if (player != null) player.m_213846_(message.get());
        if (player == null || log) System.out.println(message.get().getString());
    }
}
