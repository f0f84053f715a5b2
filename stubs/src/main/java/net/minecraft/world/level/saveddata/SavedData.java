// Stands in for Minecraft in this project.
package net.minecraft.world.level.saveddata;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;

public abstract class SavedData {
    private boolean dirty;

    public abstract CompoundTag m_7176_(CompoundTag tag);

    public void m_77762_() {
        dirty = true;
    }

    public void save(Path file) throws IOException {
        if (!dirty) return;
        // Writes the tag bare, unlike Minecraft, which nests it under "data" with a data version.
        NbtIo.write(file, m_7176_(new CompoundTag()));
        dirty = false;
    }
}
