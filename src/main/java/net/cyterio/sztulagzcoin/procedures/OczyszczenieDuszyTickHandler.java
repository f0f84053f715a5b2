/*
 * Runs the timed effect that KrewwojownikowItem starts. Each server tick it counts down a
 * per-player tick total, shows the time left on a boss bar, and broadcasts zone enter and exit
 * messages to all online players. Three persistent keys hold the state (a flag, the ticks left and
 * an in-zone marker), so the timer survives logout. The boss bars live only in the static
 * BOSS_BARS map, keyed by UUID, and are rebuilt on login and respawn.
 */
package net.cyterio.sztulagzcoin.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.cyterio.sztulagzcoin.config.SztulagzcoinConfig;
import net.cyterio.sztulagzcoin.item.KrewwojownikowItem;

public class OczyszczenieDuszyTickHandler {

	public static final String FLAG_KEY = "oczyszczenie_duszy_active";
	public static final String DURATION_KEY = "oczyszczenie_duszy_ticks";
	private static final String IN_ZONE_KEY = "oczyszczenie_duszy_in_zone";

	private static final Map<UUID, ServerBossEvent> BOSS_BARS = new HashMap<>();

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		// ServerTickEvent fires in both phases; without this check the timer would drop twice per
		// tick.
		if (event.phase != TickEvent.Phase.END) return;

		for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
			boolean flagActive = player.getPersistentData().m_128471_(FLAG_KEY);

			// Both calls do nothing when no marker or bar exists, so running them every tick for
			// inactive players is harmless.
			if (!flagActive) {
				// Effect not active — clean up if needed
				handleZoneExit(player);
				removeBossBar(player);
				continue;
			}

			int ticksLeft = player.getPersistentData().m_128451_(DURATION_KEY);

			// Expiry needs one extra tick: a 600-tick drink counts 600 down to 0 over 600 ticks
			// and expires on tick 601.
			if (ticksLeft <= 0) {
				// Expired
				player.getPersistentData().m_128379_(FLAG_KEY, false);
				player.getPersistentData().m_128405_(DURATION_KEY, 0);
				removeBossBar(player);
				handleZoneExit(player);
				// Only this message has & turned into § formatting codes; the others go through
				// SztulagzcoinConfig.format.
				player.m_213846_(Component.m_237113_(SztulagzcoinConfig.COMMON.msgPotionExpired.get().replace("&", "§")));
				continue;
			}

			// The decremented value is stored before the bar update and the zone check. The enter
			// message is broadcast on the first active tick only, because IN_ZONE_KEY then stays
			// true.
			ticksLeft--;
			player.getPersistentData().m_128405_(DURATION_KEY, ticksLeft);

			// Update BossBar
			createOrUpdateBossBar(player, ticksLeft, KrewwojownikowItem.getEffectDuration());

			// Check zone enter
			handleZoneEnter(player);
		}
	}

	private static void handleZoneEnter(ServerPlayer player) {
		if (!player.getPersistentData().m_128471_(IN_ZONE_KEY)) {
			player.getPersistentData().m_128379_(IN_ZONE_KEY, true);
			String msg = SztulagzcoinConfig.format(SztulagzcoinConfig.COMMON.msgZoneEnter.get(),
				"player", player.m_7755_().getString());
			broadcastToAll(player, Component.m_237113_(msg));
		}
	}

	private static void handleZoneExit(ServerPlayer player) {
		if (player.getPersistentData().m_128471_(IN_ZONE_KEY)) {
			player.getPersistentData().m_128379_(IN_ZONE_KEY, false);
			String msg = SztulagzcoinConfig.format(SztulagzcoinConfig.COMMON.msgZoneExit.get(),
				"player", player.m_7755_().getString());
			broadcastToAll(player, Component.m_237113_(msg));
		}
	}

	/**
	 * Creates the bar on the first call; later calls only change its title, colour and progress.
	 * Example: 250 ticks left of 600 gives 250 / 20 = 12 seconds (integer division) and a progress
	 * of about 0.42.
	 */
	public static void createOrUpdateBossBar(ServerPlayer player, int ticksLeft, int maxTicks) {
		UUID uuid = player.m_20148_();
		ServerBossEvent bar = BOSS_BARS.get(uuid);

		int secondsLeft = ticksLeft / 20;
		String titleRaw = SztulagzcoinConfig.format(SztulagzcoinConfig.COMMON.bossBarTitle.get(),
			"seconds", secondsLeft);
		Component title = Component.m_237113_(titleRaw);

		BossEvent.BossBarColor color;
		try {
			// An unknown colour name in the config falls back to YELLOW instead of failing the
			// tick.
			color = BossEvent.BossBarColor.valueOf(SztulagzcoinConfig.COMMON.bossBarColor.get().toUpperCase());
		} catch (IllegalArgumentException e) {
			color = BossEvent.BossBarColor.YELLOW;
		}

		if (bar == null) {
			bar = new ServerBossEvent(title, color, BossEvent.BossBarOverlay.NOTCHED_10);
			BOSS_BARS.put(uuid, bar);
		} else {
			bar.m_6456_(title);
			bar.m_6451_(color);
		}

		// Update progress
		float progress = maxTicks > 0 ? (float) ticksLeft / maxTicks : 0f;
		// The clamp keeps progress in 0..1 when the configured duration drops below the stored
		// ticks.
		bar.m_142711_(Math.max(0f, Math.min(1f, progress)));

		// Ensure player is subscribed to bar
		if (!bar.m_8324_().contains(player)) {
			// This check avoids adding the same player to the bar twice.
			bar.m_6543_(player);
		}
	}

	private static void removeBossBar(ServerPlayer player) {
		// Removing the map entry means the next createOrUpdateBossBar call builds a fresh bar.
		ServerBossEvent bar = BOSS_BARS.remove(player.m_20148_());
		if (bar != null) {
			bar.m_7706_();
		}
	}

	private static void broadcastToAll(ServerPlayer source, Component message) {
		for (ServerPlayer online : source.m_20194_().m_6846_().m_11314_()) {
			online.m_213846_(message);
		}
	}

	@SubscribeEvent
	public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) return;
		if (player.getPersistentData().m_128471_(FLAG_KEY)) {
			int ticksLeft = player.getPersistentData().m_128451_(DURATION_KEY);
			createOrUpdateBossBar(player, ticksLeft, KrewwojownikowItem.getEffectDuration());
			String msg = SztulagzcoinConfig.format(SztulagzcoinConfig.COMMON.msgPotionStillActive.get(),
				"seconds", ticksLeft / 20);
			player.m_213846_(Component.m_237113_(msg));
		}
	}

	@SubscribeEvent
	public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) return;
		// The flag and ticks stay stored, so the countdown resumes at login; clearing IN_ZONE_KEY
		// here makes the enter message broadcast again after login.
		removeBossBar(player);
		handleZoneExit(player);
	}

	@SubscribeEvent
	public static void onPlayerClone(PlayerEvent.Clone event) {
		// Forge copies no root persistent data to the respawned player.
		CompoundTag from = event.getOriginal().getPersistentData();
		CompoundTag to = event.getEntity().getPersistentData();
		// All three keys are copied on every clone, so an active timer carries over to the new
		// player.
		to.m_128379_(FLAG_KEY, from.m_128471_(FLAG_KEY));
		to.m_128405_(DURATION_KEY, from.m_128451_(DURATION_KEY));
		to.m_128379_(IN_ZONE_KEY, from.m_128471_(IN_ZONE_KEY));
	}

	@SubscribeEvent
	public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) return;
		// Unlike login, respawn rebuilds the bar but sends no chat message.
		if (player.getPersistentData().m_128471_(FLAG_KEY)) {
			int ticksLeft = player.getPersistentData().m_128451_(DURATION_KEY);
			createOrUpdateBossBar(player, ticksLeft, KrewwojownikowItem.getEffectDuration());
		}
	}
}
