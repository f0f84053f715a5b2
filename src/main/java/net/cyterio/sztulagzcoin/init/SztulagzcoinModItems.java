/*
 * Registers the mod's four items under the sztulagzcoin namespace through a Forge
 * DeferredRegister. Each supplier builds its item only when the register fires, so REGISTRY must
 * be attached to the mod event bus before item registration, and get() on these fields is usable
 * only after that.
 */
package net.cyterio.sztulagzcoin.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.cyterio.sztulagzcoin.item.KrewwojownikowItem;
import net.cyterio.sztulagzcoin.item.SztulagzCoinBronzeItem;
import net.cyterio.sztulagzcoin.item.SztulagzCoinGoldItem;
import net.cyterio.sztulagzcoin.item.SztulagzCoinSilverItem;

public class SztulagzcoinModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "sztulagzcoin");
	public static final RegistryObject<Item> SZTULAGZ_COIN_GOLD = REGISTRY.register("sztulagz_coin_gold", () -> new SztulagzCoinGoldItem());
	public static final RegistryObject<Item> SZTULAGZ_COIN_SILVER = REGISTRY.register("sztulagz_coin_silver", () -> new SztulagzCoinSilverItem());
	public static final RegistryObject<Item> SZTULAGZ_COIN_BRONZE = REGISTRY.register("sztulagz_coin_bronze", () -> new SztulagzCoinBronzeItem());
	public static final RegistryObject<Item> KREWWOJOWNIKOW = REGISTRY.register("krewwojownikow", () -> new KrewwojownikowItem());
}
