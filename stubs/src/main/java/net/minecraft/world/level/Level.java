// Stands in for Minecraft in this project. Only the server side runs here.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public class Level {
    private final MinecraftServer server;

    public Level(MinecraftServer server) {
        this.server = server;
    }

    public boolean m_5776_() {
        return false;
    }

    public MinecraftServer m_7654_() {
        return server;
    }
}
