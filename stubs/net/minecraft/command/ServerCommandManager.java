// Stand-in for Minecraft.
package net.minecraft.command;

import java.util.*;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;

public class ServerCommandManager implements ICommandManager {
	private final Map<String, CommandBase> commands = new HashMap<String, CommandBase>();

	public CommandBase func_71560_a(CommandBase command) {
		commands.put(command.func_71517_b(), command);
		return command;
	}

	public int func_71556_a(ICommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" ");
		try {
			// Unlike the game, aliases are not looked up and the sender's permission is not
			// checked.
			CommandBase command = commands.get(words[0]);
			if (command == null) throw new CommandException("Unknown command. Try /help for a list of commands");
			command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
			return 1;
		} catch (CommandException e) {
			if (sender instanceof EntityPlayer) ((EntityPlayer) sender).func_146105_b(new ChatComponentText(e.getMessage()));
			return 0;
		}
	}
}
