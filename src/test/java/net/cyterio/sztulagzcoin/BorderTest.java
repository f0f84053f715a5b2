/*
 * Tests the border on a fresh server per test, started by TestServer in a temporary folder with
 * the given config text. Each test drives it through console lines passed to handle and through
 * single ticks. It then checks what players received: chat messages in order, and effects by
 * amplifier and duration.
 */
package net.cyterio.sztulagzcoin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.cyterio.sztulagzcoin.border.BorderManager;
import net.cyterio.sztulagzcoin.procedures.OczyszczenieDuszyTickHandler;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

import static net.cyterio.sztulagzcoin.config.SztulagzcoinConfig.COMMON;

class BorderTest {
    @TempDir
    Path dir;

    /**
     * The join action reads its two numbers as x and z, so the player stands at (x, 0).
     */
    private static ServerPlayer join(DedicatedServer server, String name, int x) throws Exception {
        server.handle("join " + name + " " + x + " 0");
        return server.m_6846_().get(name);
    }

    /**
     * Gives -1 when the player lacks the effect, so a missing effect differs from amplifier 0.
     */
    private static int amplifier(ServerPlayer player, MobEffect effect) {
        MobEffectInstance instance = player.effects.get(effect);
        return instance == null ? -1 : instance.amplifier;
    }

    @Test
    void bordersetupNeedsLevelTwoAndARadiusInRange() throws Exception {
        DedicatedServer server = TestServer.start(dir, "");
        ServerPlayer op = join(server, "Opal", 0);
        ServerPlayer other = join(server, "Olaf", 0);
        // Opal runs it at level 2 and succeeds, while Olaf's attempt below goes through the as
        // action, which runs commands at level 0.
        server.commands.execute("bordersetup 250", new CommandSourceStack(server, op, 2));
        assertEquals(250, BorderManager.getRadius());
        String broadcast = COMMON.msgBorderSetBroadcast.get().replace("{radius}", "250");
        assertEquals(List.of(broadcast), other.messages);
        assertEquals(List.of(broadcast, "§aBorder ustawiony: radius §e250 §a(kwadrat -250,-250 -> 250,250)"), op.messages);

        server.handle("as Olaf bordersetup 50");
        // The dispatcher skips a node whose requirement fails, so lacking permission reads as an
        // unknown command; index 1 because the broadcast is Olaf's first message.
        assertEquals("Unknown or incomplete command", other.messages.get(1));
        // Both values fail while the integer argument is parsed, before the command body runs, so
        // the radius stays at 250.
        for (String radius : List.of("0", "30001")) {
            CommandSyntaxException e = assertThrows(CommandSyntaxException.class,
                    () -> server.commands.execute("bordersetup " + radius, new CommandSourceStack(server, op, 2)));
            assertTrue(e.getMessage().endsWith("found " + radius), e.getMessage());
        }
        assertEquals(250, BorderManager.getRadius());
    }

    @Test
    void radiusIsKeptAcrossARestart() throws Exception {
        DedicatedServer server = TestServer.start(dir, "");
        server.handle("bordersetup 123");
        // stop logs every player out and saves the data; the second start in the same folder must
        // read 123 back.
        server.stop();
        TestServer.start(dir, "");
        assertEquals(123, BorderManager.getRadius());
    }

    @Test
    void leavingReturningLoggingInAndOut() throws Exception {
        DedicatedServer server = TestServer.start(dir, "");
        server.handle("bordersetup 100");
        ServerPlayer eve = join(server, "Eve", 0);
        ServerPlayer fay = join(server, "Fay", 0);
        // At radius 100, x = 100.5 counts as outside and x = 100 below counts as inside, so the
        // edge belongs to the zone.
        server.handle("tp Eve 100.5 0");
        server.tick();
        assertTrue(eve.messages.contains(COMMON.msgBorderLeft.get()));
        assertTrue(fay.messages.contains("§c[Border] §eEve §cwyszedl poza granice bezpiecznej strefy!"));
        // Others get an alert naming Eve, but only Eve gets the personal left message.
        assertFalse(fay.messages.contains(COMMON.msgBorderLeft.get()));

        eve.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 500, 3, false, true));
        server.handle("tp Eve 100 0");
        server.tick();
        assertTrue(eve.messages.contains(COMMON.msgBorderReturned.get()));
        assertEquals(-1, amplifier(eve, MobEffects.f_19612_));

        // Logging out outside forgets the player: coming back inside sends no return message.
        server.handle("tp Eve 500 0");
        server.tick();
        server.handle("leave Eve");
        eve = join(server, "Eve", 0);
        server.tick();
        assertFalse(eve.messages.contains(COMMON.msgBorderReturned.get()));

        // Gus starts outside: his first message is the login-outside one, and he gets no left
        // message.
        ServerPlayer gus = join(server, "Gus", 500);
        server.tick();
        assertEquals(COMMON.msgBorderLoginOutside.get(), gus.messages.get(0));
        assertFalse(gus.messages.contains(COMMON.msgBorderLeft.get()));
    }

    @Test
    void punishesEvery40thTickOutsideUnlessCreativeOrCleansed() throws Exception {
        DedicatedServer server = TestServer.start(dir, "[punishment]\nwitherAmplifier = 3\n");
        server.handle("bordersetup 100");
        ServerPlayer ann = join(server, "Ann", 500);
        ServerPlayer cid = join(server, "Cid", 500);
        ServerPlayer dee = join(server, "Dee", 500);
        server.handle("gamemode Cid creative");
        dee.getPersistentData().m_128379_(OczyszczenieDuszyTickHandler.FLAG_KEY, true);
        dee.getPersistentData().m_128405_(OczyszczenieDuszyTickHandler.DURATION_KEY, 10_000);
        // The 40-tick counter is shared by all players: wait for its first pulse.
        for (int ticks = 0; amplifier(ann, MobEffects.f_19615_) != 3; ticks++) {
            assertTrue(ticks < 40);
            server.tick();
        }
        ann.effects.clear();
        // After 39 more ticks no pulse has come, yet Ann carries amplifier 1 from something other
        // than the pulse; the 40th tick brings the configured 3.
        server.handle("tick 39");
        assertEquals(1, amplifier(ann, MobEffects.f_19615_));
        server.tick();
        assertEquals(3, amplifier(ann, MobEffects.f_19615_));
        // Creative Cid gets only amplifier 1, never the pulse, and Dee, flagged with 10 000 ticks
        // left, gets no effect.
        assertEquals(1, amplifier(cid, MobEffects.f_19615_));
        assertTrue(dee.effects.isEmpty());
    }

    @Test
    void perTickHandlerWarnsInEnglishAndRenewsItsEffects() throws Exception {
        DedicatedServer server = TestServer.start(dir, "");
        server.handle("bordersetup 100");
        ServerPlayer hal = join(server, "Hal", 0);
        server.handle("tp Hal 500 0");
        server.handle("tick 30");
        assertTrue(hal.messages.contains("You are leaving the safe zone!"));
        MobEffectInstance weakness = hal.effects.get(MobEffects.f_19613_);
        // After 30 ticks the duration still reads 100, so the effect is reapplied on every tick
        // rather than counting down.
        assertEquals(List.of(1, 100), List.of(weakness.amplifier, weakness.duration));

        server.handle("tp Hal 0 0");
        server.tick();
        assertTrue(hal.messages.contains("You're back in the safe zone."));
        assertTrue(hal.effects.isEmpty());

        hal.getPersistentData().m_128379_(OczyszczenieDuszyTickHandler.FLAG_KEY, true);
        hal.getPersistentData().m_128405_(OczyszczenieDuszyTickHandler.DURATION_KEY, 10_000);
        server.handle("tp Hal 500 0");
        server.tick();
        assertTrue(hal.effects.isEmpty());
    }
}
