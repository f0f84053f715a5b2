/*
 * Defines the soul-cleanse effect as beneficial and answers true to both of its boolean checks,
 * whatever the duration or amplifier.
 */
package net.cyterio.sztulagzcoin.potion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.item.ItemStack;

public class OczyszczenieDuszyMobEffect extends MobEffect {
	public OczyszczenieDuszyMobEffect() {
		super(MobEffectCategory.BENEFICIAL,-1);
	}

	@Override
	public boolean m_8093_() {
		return true;
	}

	@Override
	public List<ItemStack> getCurativeItems() {
		// An empty list means no item, milk included, cures it.
		return new ArrayList<>();
	}

	@Override
	public boolean m_6584_(int duration,int amplifier) {
		return true;
	}
}
