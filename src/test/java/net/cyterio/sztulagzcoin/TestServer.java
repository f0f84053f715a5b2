package net.cyterio.sztulagzcoin;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.dedicated.DedicatedServer;

/** Starts the stand-in server, and with it the mod, in a game folder whose config file holds the given lines. */
final class TestServer {
    static DedicatedServer start(Path dir, String config) throws Exception {
        Path file = dir.resolve("config/sztulagzcoin-common.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, config);
        return DedicatedServer.start(dir);
    }
}
