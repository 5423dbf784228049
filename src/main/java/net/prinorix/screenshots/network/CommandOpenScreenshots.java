/*
 * Defines the viewscreenshots chat command and the chat messages reporting screenshot saves. The
 * success message carries a clickable file name whose click runs this command with that name. The
 * command passes that argument to GuiHandler.rememberToOpenFileOnNextOpen before opening
 * GuiScreenshots through the mod instance.
 */
package net.prinorix.screenshots.network;

import java.io.File;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.event.ClickEvent;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.prinorix.screenshots.ScreenshotsEnhancedMod;
import net.prinorix.screenshots.gui.GuiHandler;
import net.prinorix.screenshots.gui.GuiScreenshots;

public class CommandOpenScreenshots extends CommandBase {

	@Override
	public String func_71517_b() {
		return "viewscreenshots";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "Opens the screenshot GUI. (required to make chat interaction possible)";
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
		// Senders that are not players, such as the console, get no response.
		if (sender instanceof EntityPlayer) {
			// Only the first argument is used, and any extra arguments are dropped.
			if (args.length > 0) GuiHandler.rememberToOpenFileOnNextOpen(args[0]);
			EntityPlayer player = (EntityPlayer) sender;
			player.openGui(ScreenshotsEnhancedMod.instance, GuiScreenshots.ID, player.field_70170_p, 0, 0, 0);
		}
	}
	
	public static void sendSuccessfulMessage(File ssFile) {
		ClickEvent click = new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/viewscreenshots " + ssFile.getName());
		// Size is shown in whole KB by integer division, so 1500 bytes reads as 1 KB and anything
		// under 1024 bytes as 0 KB.
		IChatComponent ssLocation = new ChatComponentText(ssFile.getName() + " (" + ssFile.length() / 1024 + " KB)").func_150255_a(new ChatStyle().func_150241_a(click).func_150228_d(true));
		IChatComponent successMsg = new ChatComponentText("[SE] Saved ").func_150257_a(ssLocation).func_150257_a(new ChatComponentText(" successfully."));
		// The message goes only to the local client's own player.
		FMLClientHandler.instance().getClient().field_71439_g.func_146105_b(successMsg);
	}
	
	public static void sendFailedMessage() {
		// No cause is reported, because no exception is passed in.
		IChatComponent failedMsg = new ChatComponentText("[SE] Couldn't save screenshot for some weird reason :(");
		FMLClientHandler.instance().getClient().field_71439_g.func_146105_b(failedMsg);
	}

}
