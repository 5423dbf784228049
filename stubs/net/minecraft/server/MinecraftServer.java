// Stand-in for Minecraft.
package net.minecraft.server;

import net.minecraft.command.*;

public class MinecraftServer {
	private static MinecraftServer server;
	private final ServerCommandManager commandManager = new ServerCommandManager();

	public MinecraftServer() { server = this; }

	public static MinecraftServer func_71276_C() { return server; }

	public ICommandManager func_71187_D() { return commandManager; }
}
