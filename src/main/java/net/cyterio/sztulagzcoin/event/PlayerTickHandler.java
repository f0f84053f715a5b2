package net.cyterio.sztulagzcoin.event;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.cyterio.sztulagzcoin.border.BorderManager;
import net.cyterio.sztulagzcoin.data.BorderData;
import net.cyterio.sztulagzcoin.procedures.OczyszczenieDuszyTickHandler;

@Mod.EventBusSubscriber
public class PlayerTickHandler {
    private static final HashMap<UUID, Boolean> playerOutside = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (!(event.player instanceof ServerPlayer player)) return;
        ServerLevel level = player.m_284548_();
        // Ensures the border data exists for this level
        BorderData.get(level);

        boolean isOutside = !BorderManager.isInsideSafeZone(player);

        // --- Player notification ---
        UUID playerId = player.m_20148_();
        // Players with no entry count as inside, so their first tick outside sends the leaving
        // message.
        boolean wasOutside = playerOutside.getOrDefault(playerId, false);

        if (!wasOutside && isOutside) {
            player.m_213846_(Component.m_237113_("You are leaving the safe zone!"));
        } else if (wasOutside && !isOutside) {
            player.m_213846_(Component.m_237113_("You're back in the safe zone."));
        }
        playerOutside.put(playerId, isOutside);

        // --- Effects ---
        boolean hasSoulCleanse = player.getPersistentData().m_128471_(OczyszczenieDuszyTickHandler.FLAG_KEY);

        // Reapplied every tick at 100 ticks and amplifier 1, so the effects never run out while
        // outside. With Soul Cleanse they are neither added nor removed, so existing ones wear
        // off. Wither is renewed only when gone or weaker: at 100 each tick it would hurt each tick.
        if (isOutside && !hasSoulCleanse) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 1, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 1, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 100, 1, false, false));
            MobEffectInstance wither = player.m_21124_(MobEffects.f_19615_);
            if (wither == null || wither.m_19564_() < 1) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 1, false, false));
            }
        } else if (!isOutside) {
            player.m_21195_(MobEffects.f_19613_);
            player.m_21195_(MobEffects.f_19597_);
            player.m_21195_(MobEffects.f_19612_);
            player.m_21195_(MobEffects.f_19615_);
        }
    }
}
