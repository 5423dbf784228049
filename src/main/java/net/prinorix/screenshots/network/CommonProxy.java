/*
 * Registers the mod's GuiHandler with Forge's network registry; ClientProxy calls this before its
 * client-only setup.
 */
package net.prinorix.screenshots.network;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.prinorix.screenshots.ScreenshotsEnhancedMod;
import net.prinorix.screenshots.gui.GuiHandler;

public class CommonProxy {
	
	public void register() {
		NetworkRegistry.INSTANCE.registerGuiHandler(ScreenshotsEnhancedMod.instance, new GuiHandler());
	}

}
