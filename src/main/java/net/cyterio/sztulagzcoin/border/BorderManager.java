package net.cyterio.sztulagzcoin.border;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

import org.jetbrains.annotations.NotNull;

/**
 * Przechowuje promień bezpiecznej strefy (kwadrat od 0,0 do ±radius X/Z).
 * Persystentny między restartami serwera.
 */
public class BorderManager extends SavedData {

    private static final String DATA_NAME = "sztulagzcoin_border";
    /**
     * Any negative value means no zone is set. getRadius also reports -1 while no instance is
     * loaded, and isInsideSafeZone then treats every player as inside.
     */
    private int radius = -1; // -1 = nie ustawiony

    private static BorderManager INSTANCE;

    public static BorderManager getOrCreate(MinecraftServer server) {
        DimensionDataStorage storage = server.m_129783_().m_8895_();
        // Each call replaces the static instance, so the static getters and setters always act on
        // whichever data was loaded last. Until this has run, setRadius does nothing.
        INSTANCE = storage.m_164861_(BorderManager::load, BorderManager::new, DATA_NAME);
        return INSTANCE;
    }

    private static BorderManager load(CompoundTag tag) {
        BorderManager bm = new BorderManager();
        bm.radius = tag.m_128451_("radius");
        return bm;
    }

    @NotNull
    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128405_("radius", radius);
        return tag;
    }

    // ── Gettery / settery ──────────────────────────────────────────────────

    public static void setRadius(int r) {
        if (INSTANCE != null) {
            INSTANCE.radius = r;
            // Marks the data dirty so the new radius is written at the next save. Without it the
            // change would be lost on restart.
            INSTANCE.m_77762_();
        }
    }

    public static int getRadius() {
        return INSTANCE != null ? INSTANCE.radius : -1;
    }

    /**
     * Sprawdza czy dana pozycja (x/z) jest WEWNĄTRZ kwadratu bezpiecznej strefy.
     * Strefa: kwadrat od (-radius, -radius) do (+radius, +radius).
     */
    public static boolean isInsideSafeZone(Player player) {
        int r = getRadius();
        if (r < 0) return true; // border nie ustawiony — nikt nie jest karany
        double x = player.m_20185_();
        double z = player.m_20189_();
        // Bounds are inclusive and compared as doubles. With r = 100, x = 100.0 is inside and x =
        // 100.01 is outside.
        return x >= -r && x <= r && z >= -r && z <= r;
    }
}
