/*
 * Places the mod's items in creative tabs. It registers its own tab, sztulagz_mod, which holds all
 * four items and uses the gold coin as its icon, and it also adds items to two vanilla tabs. The
 * own tab is built through a DeferredRegister, and the vanilla additions come through
 * BuildCreativeModeTabContentsEvent on the mod bus. Both paths call get() on SztulagzcoinModItems
 * fields, so they work only after item registration.
 */
package net.cyterio.sztulagzcoin.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SztulagzcoinModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "sztulagzcoin");
	/**
	 * The icon and contents are given as lambdas and run later, so the items need not exist when
	 * this field is initialised.
	 */
	public static final RegistryObject<CreativeModeTab> SZTULAGZ_MOD = REGISTRY.register("sztulagz_mod",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.sztulagzcoin.sztulagz_mod")).m_257737_(() -> new ItemStack(SztulagzcoinModItems.SZTULAGZ_COIN_GOLD.get())).m_257501_((parameters, tabData) -> {
				tabData.m_246326_(SztulagzcoinModItems.SZTULAGZ_COIN_GOLD.get());
				tabData.m_246326_(SztulagzcoinModItems.SZTULAGZ_COIN_SILVER.get());
				tabData.m_246326_(SztulagzcoinModItems.SZTULAGZ_COIN_BRONZE.get());
				tabData.m_246326_(SztulagzcoinModItems.KREWWOJOWNIKOW.get());
			}).m_257652_());

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Coins go to one vanilla tab and the drink item to another; any other tab key adds
		// nothing.
		if (tabData.getTabKey() == CreativeModeTabs.f_256968_) {
			tabData.m_246326_(SztulagzcoinModItems.SZTULAGZ_COIN_GOLD.get());
			tabData.m_246326_(SztulagzcoinModItems.SZTULAGZ_COIN_SILVER.get());
			tabData.m_246326_(SztulagzcoinModItems.SZTULAGZ_COIN_BRONZE.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256839_) {
			tabData.m_246326_(SztulagzcoinModItems.KREWWOJOWNIKOW.get());
		}
	}
}
