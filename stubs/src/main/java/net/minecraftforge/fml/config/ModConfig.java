// Stands in for Forge in this project: a registered config and its file, config/<modid>-<type>.toml.
package net.minecraftforge.fml.config;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    private final ForgeConfigSpec spec;
    private final String fileName;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.spec = spec;
        this.fileName = modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    public void load(Path configDir) throws IOException {
        spec.load(configDir.resolve(fileName));
    }

    public enum Type { COMMON }
}
