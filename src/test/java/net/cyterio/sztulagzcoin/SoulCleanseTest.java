/*
 * Tests the drink and the cleanse it starts: the persistent flag and duration, the boss bar
 * countdown, messages to the drinker and others, and what is left in the inventory. They also
 * cover expiry and how the state survives logout, login and respawn. Each test starts a fresh
 * server with its own potion config.
 */
package net.cyterio.sztulagzcoin;

import static net.cyterio.sztulagzcoin.config.SztulagzcoinConfig.COMMON;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.cyterio.sztulagzcoin.init.SztulagzcoinModItems;
import net.cyterio.sztulagzcoin.procedures.OczyszczenieDuszyTickHandler;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class SoulCleanseTest {
    @TempDir
    Path dir;

    /**
     * Joins with no position given, gives two drinks, which land in slot 0, and uses slot 0 once.
     */
    private static ServerPlayer drink(DedicatedServer server, String name) throws Exception {
        server.handle("join " + name);
        server.handle("give " + name + " sztulagzcoin:krewwojownikow 2");
        server.handle("use " + name);
        return server.m_6846_().get(name);
    }

    @Test
    void drinkingCleansesShowsTheBarAndGivesTheBottleBack() throws Exception {
        DedicatedServer server = TestServer.start(dir, "[potion]\npotionDurationTicks = 200\nbossBarColor = \"red\"\n");
        server.handle("join Bob");
        ServerPlayer ann = drink(server, "Ann");
        assertTrue(ann.getPersistentData().m_128471_(OczyszczenieDuszyTickHandler.FLAG_KEY));
        assertEquals(200, ann.getPersistentData().m_128451_(OczyszczenieDuszyTickHandler.DURATION_KEY));
        ServerBossEvent bar = ann.bossBars.get(0);
        // 200 ticks show as 10s at 20 ticks a second, the bar starts full, and lowercase red still
        // selects RED.
        assertEquals(List.of("§6Oczyszczenie Duszy §f— §e10s", BossEvent.BossBarColor.RED, 1f), List.of(bar.name.getString(), bar.color, bar.progress));
        assertTrue(server.m_6846_().get("Bob").messages.contains(COMMON.msgPotionDrank.get().replace("{player}", "Ann")));

        ItemStack[] items = ann.m_150109_().items;
        // One of the two drinks is used: one stays in slot 0 and Items.f_42590_ lands in slot 1;
        // using the last replaces slot 0 with that item too.
        assertEquals(List.of(SztulagzcoinModItems.KREWWOJOWNIKOW.get(), 1), List.of(items[0].item, items[0].count));
        assertEquals(Items.f_42590_, items[1].item);
        server.handle("use Ann");
        assertEquals(List.of(Items.f_42590_, Items.f_42590_), List.of(items[0].item, items[1].item));

        server.handle("join Cid");
        server.handle("gamemode Cid creative");
        ServerPlayer cid = drink(server, "Cid");
        // In creative the drinks are not used up and no item is added.
        assertEquals(2, cid.m_150109_().items[0].count);
        assertNull(cid.m_150109_().items[1]);
    }

    @Test
    void timerCountsDownAnnouncesOnceAndExpires() throws Exception {
        DedicatedServer server = TestServer.start(dir, "[potion]\npotionDurationTicks = 20\nbossBarColor = \"CHARTREUSE\"\n");
        server.handle("join Bob");
        ServerPlayer ann = drink(server, "Ann");
        ServerPlayer bob = server.m_6846_().get("Bob");
        server.handle("tick 10");
        ServerBossEvent bar = ann.bossBars.get(0);
        // With 10 of 20 ticks left, progress is 0.5, while 10 ticks, half a second, show as 0s, so
        // seconds round down; CHARTREUSE is no boss bar colour, and the bar shows YELLOW.
        assertEquals(List.of("§6Oczyszczenie Duszy §f— §e0s", BossEvent.BossBarColor.YELLOW, 0.5f), List.of(bar.name.getString(), bar.color, bar.progress));
        // The enter message reaches Bob once, not once per tick.
        assertEquals(1, Collections.frequency(bob.messages, COMMON.msgZoneEnter.get().replace("{player}", "Ann")));

        server.handle("tick 10");
        // After 20 ticks the flag still holds; only the 21st clears it, removes the bar and sends
        // the exit and expiry messages.
        assertTrue(ann.getPersistentData().m_128471_(OczyszczenieDuszyTickHandler.FLAG_KEY));
        server.tick();
        assertFalse(ann.getPersistentData().m_128471_(OczyszczenieDuszyTickHandler.FLAG_KEY));
        assertTrue(ann.bossBars.isEmpty());
        assertTrue(bob.messages.contains(COMMON.msgZoneExit.get().replace("{player}", "Ann")));
        assertTrue(ann.messages.contains(COMMON.msgPotionExpired.get()));
    }

    @Test
    void barFollowsLogoutLoginAndRespawn() throws Exception {
        DedicatedServer server = TestServer.start(dir, "");
        server.handle("join Bob");
        ServerPlayer ann = drink(server, "Ann");
        server.tick();
        server.handle("leave Ann");
        assertTrue(ann.bossBars.isEmpty());
        assertTrue(server.m_6846_().get("Bob").messages.contains(COMMON.msgZoneExit.get().replace("{player}", "Ann")));

        server.handle("join Ann");
        ann = server.m_6846_().get("Ann");
        // Rejoining reports the remaining time in whole seconds, 29 here, and shows the bar again.
        assertEquals(COMMON.msgPotionStillActive.get().replace("{seconds}", "29"), ann.messages.get(0));
        assertEquals(1, ann.bossBars.size());

        server.handle("respawn Ann");
        // Respawn puts a new player object in the list; after one tick it carries the bar and the
        // flag.
        assertNotSame(ann, server.m_6846_().get("Ann"));
        ann = server.m_6846_().get("Ann");
        server.tick();
        assertEquals(1, ann.bossBars.size());
        assertTrue(ann.getPersistentData().m_128471_(OczyszczenieDuszyTickHandler.FLAG_KEY));
    }
}
