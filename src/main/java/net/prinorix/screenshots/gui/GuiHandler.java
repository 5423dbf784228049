/*
 * Opens the screenshot browser on the client only, passing it a file name left by
 * rememberToOpenFileOnNextOpen. The next client open consumes that name, so it must be set just
 * before opening; an open without it passes null.
 */
package net.prinorix.screenshots.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GuiHandler implements IGuiHandler {
	
	/** The file that the next browser opened starts on; forgotten once used. */
	private static String fileToOpen = null;
	
	public static void rememberToOpenFileOnNextOpen(String name) {
		fileToOpen = name;
	}

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		return null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		if(id != GuiScreenshots.ID) return null;
		String name = fileToOpen;
		// Cleared before building the screen so that a later open does not reuse it.
		fileToOpen = null;
		return new GuiScreenshots(name);
	}
}
