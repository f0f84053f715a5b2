// Stands in for Minecraft's server in this project: the overworld, the players, the commands and the tick.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;

public class MinecraftServer {
    private final ServerLevel overworld;
    private final PlayerList playerList;
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();

    public MinecraftServer(Path gameDir) {
        overworld = new ServerLevel(this, new DimensionDataStorage(gameDir.resolve("world/data")));
        playerList = new PlayerList(this, gameDir.resolve("world/playerdata"));
    }

    public void start() {
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this));
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        // Only players and their effects tick here; Minecraft also ticks levels, entities and
        // time.
        for (ServerPlayer player : List.copyOf(playerList.m_11314_())) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            player.tickEffects();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    /** Logs every player out, saving them, and saves the dirty data. */
    public void stop() throws IOException {
        for (ServerPlayer player : List.copyOf(playerList.m_11314_())) playerList.logout(player);
        // Only the overworld's data is saved; Minecraft saves every level.
        overworld.m_8895_().save();
    }
}
