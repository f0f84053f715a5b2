// Stands in for Minecraft and Forge in this project: an entity's id, name, x and z, and Forge's persistent data.
package net.minecraft.world.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class Entity {
    protected final Level level;
    private final String name;
    private final UUID uuid;
    public double x;
    public double z;
    public CompoundTag persistentData = new CompoundTag();

    public Entity(Level level, String name) {
        this.level = level;
        this.name = name;
        // Any entity gets its name's offline-player UUID in this stub; Minecraft gives non-player
        // entities random ones.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public double m_20185_() {
        return x;
    }

    public double m_20189_() {
        return z;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public MinecraftServer m_20194_() {
        return level.m_7654_();
    }
}
