/*
 * Sets up the mod for Forge. On initialization it hands setup to the side-specific proxy, and when
 * a server starts it adds the command that opens screenshots to that server's command manager.
 */
package net.prinorix.screenshots;

import net.minecraft.command.ServerCommandManager;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.prinorix.screenshots.network.CommandOpenScreenshots;
import net.prinorix.screenshots.network.CommonProxy;

@Mod(modid = ScreenshotsEnhancedMod.MODID, name = ScreenshotsEnhancedMod.NAME, version = ScreenshotsEnhancedMod.VERSION, useMetadata = true)
public class ScreenshotsEnhancedMod {
    public static final String MODID = "screenshots";
    public static final String VERSION = "1.0.0";
	public static final String NAME = "Screenshots Enhanced";
	
	/**
	 * Forge fills this and the proxy field below, so both stay null until the mod is loaded.
	 */
	@Mod.Instance(MODID)
	public static ScreenshotsEnhancedMod instance = null;
	
	/**
	 * On the client this is a ClientProxy and on a dedicated server a CommonProxy, so register()
	 * runs whichever setup matches the side.
	 */
	@SidedProxy(clientSide = "net.prinorix.screenshots.network.ClientProxy", serverSide = "net.prinorix.screenshots.network.CommonProxy")
	public static CommonProxy proxy = null;
	
	@Mod.EventHandler
    public void onInit(FMLInitializationEvent event){
		proxy.register();
    }
	
	@Mod.EventHandler
	public void onServerStarting(FMLServerStartingEvent event){
		MinecraftServer server = MinecraftServer.func_71276_C();
		ServerCommandManager commandManager = (ServerCommandManager)server.func_71187_D();
		// Runs again at each server start, adding a new command instance to that server.
		commandManager.func_71560_a(new CommandOpenScreenshots());
	}
}
