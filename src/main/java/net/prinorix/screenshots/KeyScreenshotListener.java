/*
 * Runs on every key input event and checks two static key bindings: one takes a screenshot, the
 * other opens the screenshots GUI for the client player. Both bindings start null and must be
 * assigned before the first key event, or this handler throws.
 */
package net.prinorix.screenshots;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.prinorix.screenshots.gui.GuiScreenshots;

public class KeyScreenshotListener{
	
	public static KeyBinding screenshotKeyBinding = null;
	public static KeyBinding viewScreenshotGui = null;
	
	@SubscribeEvent
	public void onKeyInput(InputEvent.KeyInputEvent event) {
		
		if(screenshotKeyBinding.func_151468_f()) {
			ScreenshotTaker.takeScreenshot();
		}
		
		if(viewScreenshotGui.func_151468_f()){
			// Uses the client's own player and its world so the GUI opens on the client side.
			EntityPlayer player = FMLClientHandler.instance().getClient().field_71439_g;
			player.openGui(ScreenshotsEnhancedMod.instance, GuiScreenshots.ID, player.field_70170_p, 0, 0, 0);
		}
	}
}
