/*
 * Collects mob effects under the "sztulagzcoin" namespace in a deferred register, which creates
 * each one through its supplier during registration; the soul-cleanse effect is its single entry,
 * read through the returned RegistryObject.
 */
package net.cyterio.sztulagzcoin.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.cyterio.sztulagzcoin.potion.OczyszczenieDuszyMobEffect;

public class SztulagzcoinModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY=DeferredRegister.create(ForgeRegistries.MOB_EFFECTS,"sztulagzcoin");
	/**
	 * The soul-cleanse effect; its id is "oczyszczenie_duszy" in the "sztulagzcoin"
	 * namespace.
	 */
	public static final RegistryObject<MobEffect> OCZYSZCZENIE_DUSZY=REGISTRY.register("oczyszczenie_duszy",() -> new OczyszczenieDuszyMobEffect());
}
