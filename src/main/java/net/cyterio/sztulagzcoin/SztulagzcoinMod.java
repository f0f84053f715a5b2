/*
 * Forge loads this entry point, whose constructor puts the item, mob-effect and creative-tab
 * registers on the mod event bus, sets up the config and subscribes BorderTickHandler,
 * OczyszczenieDuszyTickHandler and the instance itself to the game event bus. The instance then
 * adds the bordersetup command when commands are built and calls BorderManager.getOrCreate when
 * the server starts.
 */
package net.cyterio.sztulagzcoin;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.cyterio.sztulagzcoin.border.BorderManager;
import net.cyterio.sztulagzcoin.border.BorderTickHandler;
import net.cyterio.sztulagzcoin.command.BorderSetupCommand;
import net.cyterio.sztulagzcoin.config.SztulagzcoinConfig;
import net.cyterio.sztulagzcoin.init.SztulagzcoinModItems;
import net.cyterio.sztulagzcoin.init.SztulagzcoinModMobEffects;
import net.cyterio.sztulagzcoin.init.SztulagzcoinModTabs;
import net.cyterio.sztulagzcoin.procedures.OczyszczenieDuszyTickHandler;

@Mod("sztulagzcoin")
public class SztulagzcoinMod {
	public SztulagzcoinMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		SztulagzcoinModItems.REGISTRY.register(bus);
		SztulagzcoinModMobEffects.REGISTRY.register(bus);
		SztulagzcoinModTabs.REGISTRY.register(bus);
		SztulagzcoinConfig.register();
		MinecraftForge.EVENT_BUS.register(BorderTickHandler.class);
		MinecraftForge.EVENT_BUS.register(OczyszczenieDuszyTickHandler.class);
		// Registering the instance rather than the class lets the non-static @SubscribeEvent
		// methods below receive events.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void registerCommands(RegisterCommandsEvent event) {
		BorderSetupCommand.register(event.getDispatcher());
	}

	// Loads the saved radius; until this runs, /bordersetup changes nothing.
	@SubscribeEvent
	public void serverStarting(ServerStartingEvent event) {
		BorderManager.getOrCreate(event.getServer());
	}
}
