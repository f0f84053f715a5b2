/*
 * Defines the bronze coin: a plain item built with 64 and UNCOMMON rarity.
 */
package net.cyterio.sztulagzcoin.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SztulagzCoinBronzeItem extends Item {
	public SztulagzCoinBronzeItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON));
	}
}
