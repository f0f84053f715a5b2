// Stands in for Minecraft in this project: the online players; each one's x, z and persistent data are
// saved in <dir>/<uuid>.dat when they log out.
package net.minecraft.server.players;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final Path dir;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server, Path dir) {
        this.server = server;
        this.dir = dir;
    }

    public List<ServerPlayer> m_11314_() {
        return players;
    }

    public ServerPlayer get(String name) {
        return players.stream().filter(player -> player.m_7755_().getString().equals(name)).findFirst().orElse(null);
    }

    /** Without x and z, a player who played before comes back where they left. */
    public ServerPlayer login(String name, Double x, Double z) throws IOException {
        ServerPlayer player = new ServerPlayer(server.m_129783_(), name);
        Path file = dir.resolve(player.m_20148_() + ".dat");
        if (Files.exists(file)) {
            Object[] saved = NbtIo.read(file);
            player.x = (Double) saved[0];
            player.z = (Double) saved[1];
            player.persistentData = (CompoundTag) saved[2];
        }
        if (x != null) {
            player.x = x;
            player.z = z;
        }
        players.add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void logout(ServerPlayer player) throws IOException {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        NbtIo.write(dir.resolve(player.m_20148_() + ".dat"), player.x, player.z, player.persistentData);
        players.remove(player);
    }

    /** A new player object in the dead one's place, at the world spawn, keeping the game mode; mods copy their own data on Clone. */
    public ServerPlayer respawn(ServerPlayer dead) {
        ServerPlayer player = new ServerPlayer(server.m_129783_(), dead.m_7755_().getString());
        player.setGameMode(dead.gameMode);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, dead));
        players.set(players.indexOf(dead), player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }
}
