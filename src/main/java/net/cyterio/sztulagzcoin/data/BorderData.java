/*
 * Stores a border centre (X, Z) and size as saved data for a level: get loads it from the level's
 * storage by name or creates it, and setBorder updates all three and flags it for saving.
 */
package net.cyterio.sztulagzcoin.data;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class BorderData extends SavedData {
    private static final String DATA_NAME = "border_data";
    private int borderX = 0;
    private int borderZ = 0;
    /**
     * 3000 holds only for newly created data; loaded data takes the stored value instead.
     */
    private int borderSize = 3000;

    // Constructor for new data
    public BorderData() {}

    // Constructor for loading from NBT
    public BorderData(CompoundTag tag) {
        this.borderX = tag.m_128451_("BorderX");
        this.borderZ = tag.m_128451_("BorderZ");
        this.borderSize = tag.m_128451_("BorderSize");
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128405_("BorderX", borderX);
        tag.m_128405_("BorderZ", borderZ);
        tag.m_128405_("BorderSize", borderSize);
        return tag;
    }

    public static BorderData load(CompoundTag tag) {
        return new BorderData(tag);
    }

    public static BorderData get(ServerLevel level) {
        // Loads from the stored tag through load if the data is present, and otherwise builds a
        // new instance with the defaults.
        return level.m_8895_().m_164861_(BorderData::load, BorderData::new, DATA_NAME);
    }

    public int getBorderX() { return borderX; }
    public int getBorderZ() { return borderZ; }
    public int getBorderSize() { return borderSize; }

    public void setBorder(int x, int z, int size) {
        this.borderX = x;
        this.borderZ = z;
        this.borderSize = size;
        m_77762_();
    }
}
