/*
 * Defines a drinkable item whose use starts a timed effect kept in the player's persistent data.
 * When use finishes on the server, it writes the flag and tick count that
 * OczyszczenieDuszyTickHandler reads. It then shows that handler's boss bar at once and announces
 * the drink to every online player, after which the tick handler counts the timer down. Both the
 * display name and the duration come from the config.
 */
package net.cyterio.sztulagzcoin.item;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.cyterio.sztulagzcoin.config.SztulagzcoinConfig;
import net.cyterio.sztulagzcoin.procedures.KrewwojownikowRightclickedProcedure;
import net.cyterio.sztulagzcoin.procedures.OczyszczenieDuszyTickHandler;

public class KrewwojownikowItem extends Item {
	public KrewwojownikowItem() {
		super(new Item.Properties().m_41487_(4).m_41497_(Rarity.RARE)
				.m_41489_((new FoodProperties.Builder()).m_38760_(0).m_38758_(0f).m_38765_().m_38767_()));
	}

	// Helper to get effect duration from config
	public static int getEffectDuration() {
		// Read on each call, so a config change affects later drinks and also the boss bar maximum
		// used in OczyszczenieDuszyTickHandler.
		return SztulagzcoinConfig.COMMON.potionDurationTicks.get();
	}

	@Override
	public Component m_7626_(ItemStack itemstack) {
		// The same config string names every stack; the itemstack argument is ignored.
		return Component.m_237113_(SztulagzcoinConfig.COMMON.potionItemName.get());
	}

	@Override
	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.DRINK;
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		ItemStack retval = new ItemStack(Items.f_42590_);
		super.m_5922_(itemstack, world, entity);
		if (!world.m_5776_() && entity instanceof ServerPlayer player) {
			int duration = getEffectDuration();
			// Set oczyszczenie duszy effect
			player.getPersistentData().m_128379_(OczyszczenieDuszyTickHandler.FLAG_KEY, true);
			player.getPersistentData().m_128405_(OczyszczenieDuszyTickHandler.DURATION_KEY, duration);
			// Force BossBar update immediately
			OczyszczenieDuszyTickHandler.createOrUpdateBossBar(player, duration, duration);
			// Broadcast drink message to all online players
			String msg = SztulagzcoinConfig.format(SztulagzcoinConfig.COMMON.msgPotionDrank.get(),
				"player", player.m_7755_().getString());
			if (world instanceof ServerLevel serverLevel) {
				Component component = Component.m_237113_(msg);
				for (ServerPlayer online : serverLevel.m_7654_().m_6846_().m_11314_()) {
					online.m_213846_(component);
				}
			}
		}
		// Runs for every entity and on both sides, after the server-only block.
		KrewwojownikowRightclickedProcedure.execute(entity);
		// If the stack is empty after the super call, retval replaces it. Otherwise retval goes to
		// m_36054_ and is passed to m_36176_ when that returns false, and all of this is skipped
		// when the player's m_150110_().f_35937_ is true.
		if (itemstack.m_41619_()) {
			return retval;
		} else {
			if (entity instanceof Player playerEntity) {
				if (!playerEntity.m_150110_().f_35937_) {
					if (!playerEntity.m_150109_().m_36054_(retval))
						playerEntity.m_36176_(retval, false);
				}
			}
			return itemstack;
		}
	}
}
