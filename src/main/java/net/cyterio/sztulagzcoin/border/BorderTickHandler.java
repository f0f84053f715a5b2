/*
 * Tracks which online players are outside the square safe zone held by BorderManager and punishes
 * them while they stay out. At the end of each server tick every online player is checked, and the
 * static OUTSIDE_PLAYERS set remembers who was outside at the last check, so the leave and return
 * messages fire once per crossing instead of every tick. Effects are reapplied every 40 ticks with
 * a 60-tick duration. Login marks a player who starts outside without broadcasting, and logout
 * drops them from the set. Nothing runs while the radius is below zero.
 */
package net.cyterio.sztulagzcoin.border;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.cyterio.sztulagzcoin.config.SztulagzcoinConfig;
import net.cyterio.sztulagzcoin.procedures.OczyszczenieDuszyTickHandler;

/**
 * Co tick sprawdza czy gracze są poza bezpieczną strefą kwadratu (-R,-R -> +R,+R)
 * i nakłada/usuwa efekty kary: Wither, Slowness, Hunger.
 */
public class BorderTickHandler {

    /**
     * UUIDs of players seen outside at the last check; an entry is added on leaving or on logging
     * in outside, and removed on returning or logging out.
     */
    private static final Set<UUID> OUTSIDE_PLAYERS = new HashSet<>();
    /**
     * 60 ticks outlasts the 40-tick reapply interval by 20 ticks, so a new instance is applied
     * before the previous one runs out.
     */
    private static final int EFFECT_DURATION = 60; // 3 sekundy, odnawiane co 2s

    /**
     * One counter shared by all players, so every outside player is punished on the same ticks; a
     * player leaving when the counter reaches 39 is first hit at 40.
     */
    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Without this filter the body would run in both the START and END phases of the same
        // tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (BorderManager.getRadius() < 0) return; // nie ustawiony

        tickCounter++;

        for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
            boolean inside = BorderManager.isInsideSafeZone(player);
            boolean hasOczyszczenie = player.getPersistentData().m_128471_(OczyszczenieDuszyTickHandler.FLAG_KEY);

            if (!inside) {
                // Not being in the set means this is the first tick outside, so the messages are
                // sent only then.
                if (!OUTSIDE_PLAYERS.contains(player.m_20148_())) {
                    // Właśnie wyszedł poza
                    OUTSIDE_PLAYERS.add(player.m_20148_());

                    // Wiadomość do samego gracza
                    player.m_213846_(Component.m_237113_(
                        SztulagzcoinConfig.COMMON.msgBorderLeft.get().replace("&", "§")));

                    // Broadcast do pozostałych graczy
                    String broadcast = SztulagzcoinConfig.format(
                        SztulagzcoinConfig.COMMON.msgBorderLeftBroadcast.get(),
                        "player", player.m_7755_().getString());
                    // Compares UUIDs to skip the player who left, since they already got the
                    // private message.
                    for (ServerPlayer other : event.getServer().m_6846_().m_11314_()) {
                        if (!other.m_20148_().equals(player.m_20148_())) {
                            other.m_213846_(Component.m_237113_(broadcast));
                        }
                    }
                }

                // Co 2 sekundy (co 40 ticków) nakładaj efekty — bez kary jeśli Oczyszczenie aktywne
                // lub gracz w trybie creative (jeśli punishCreative = false)
                boolean exemptFromPunishment = hasOczyszczenie
                    || (!SztulagzcoinConfig.COMMON.punishCreative.get()
                        && (player.m_7500_() || player.m_5833_()));
                // Exempt players still enter the set and get the messages; only the effects are
                // skipped.
                if (!exemptFromPunishment && tickCounter % 40 == 0) {
                    applyPunishmentEffects(player);
                }
            } else {
                // Only players recorded as outside get the return message and effect removal.
                if (OUTSIDE_PLAYERS.contains(player.m_20148_())) {
                    // Właśnie wrócił
                    OUTSIDE_PLAYERS.remove(player.m_20148_());
                    player.m_213846_(Component.m_237113_(
                        SztulagzcoinConfig.COMMON.msgBorderReturned.get().replace("&", "§")));
                    // Clears all three effect types, whether or not each is enabled in the config.
                    removePunishmentEffects(player);
                }
            }
        }
    }

    /**
     * Each effect is added only if its config switch is on, using its own configured amplifier.
     */
    private static void applyPunishmentEffects(ServerPlayer player) {
        if (SztulagzcoinConfig.COMMON.punishWither.get()) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, EFFECT_DURATION,
                SztulagzcoinConfig.COMMON.punishWitherAmplifier.get(), false, true, true));
        }
        if (SztulagzcoinConfig.COMMON.punishSlowness.get()) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, EFFECT_DURATION,
                SztulagzcoinConfig.COMMON.punishSlownessAmplifier.get(), false, true, true));
        }
        if (SztulagzcoinConfig.COMMON.punishHunger.get()) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, EFFECT_DURATION,
                SztulagzcoinConfig.COMMON.punishHungerAmplifier.get(), false, true, true));
        }
    }

    private static void removePunishmentEffects(ServerPlayer player) {
        player.m_21195_(MobEffects.f_19615_);
        player.m_21195_(MobEffects.f_19597_);
        player.m_21195_(MobEffects.f_19612_);
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        OUTSIDE_PLAYERS.remove(event.getEntity().m_20148_());
    }

    /** Sprawdza border po zalogowaniu, gdy gracz wraca do gry poza strefą. */
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (BorderManager.getRadius() < 0) return; // nie ustawiony
        if (!BorderManager.isInsideSafeZone(player)) {
            // Recorded without a broadcast, so the next tick treats the player as already outside
            // and effects start at the next multiple of 40.
            OUTSIDE_PLAYERS.add(player.m_20148_());
            player.m_213846_(Component.m_237113_(
                SztulagzcoinConfig.COMMON.msgBorderLoginOutside.get().replace("&", "§")));
        }
    }
}
