// Stand-in for Minecraft.
package net.minecraft.entity.player;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.command.ICommandSender;
import net.minecraft.event.ClickEvent;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer implements ICommandSender {
	public World field_70170_p = new World();
	/**
	 * Holds each line from func_146105_b; Minecraft's player has no such list and shows messages
	 * in chat.
	 */
	public final List<String> chat = new ArrayList<String>();

	public void openGui(Object mod, int id, World world, int x, int y, int z) {
		Minecraft.func_71410_x().func_147108_a((GuiScreen) NetworkRegistry.INSTANCE.getLocalGuiContainer(mod, this, id, world, x, y, z));
	}

	/** Prints the text and each link's command in brackets. */
	public void func_146105_b(IChatComponent message) {
		String line = message.func_150260_c();
		for (IChatComponent part : message.func_150253_a()) {
			ClickEvent click = part.func_150256_b().func_150235_h();
			if (click != null) line += " [" + click.func_150668_b() + "]";
		}
		chat.add(line);
		System.out.println("[CHAT] " + line);
	}
}
