/*
 * Defines the gold coin: like bronze, but with EPIC rarity.
 */
package net.cyterio.sztulagzcoin.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SztulagzCoinGoldItem extends Item {
	public SztulagzCoinGoldItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.EPIC));
	}
}
