// Stand-in for Forge.
package net.minecraftforge.fml.common.network;

import java.util.*;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class NetworkRegistry {
	public static final NetworkRegistry INSTANCE = new NetworkRegistry();
	private final Map<Object, IGuiHandler> handlers = new HashMap<Object, IGuiHandler>();

	/**
	 * Keys handlers by the given object itself, not Forge's mod-container lookup.
	 */
	public void registerGuiHandler(Object mod, IGuiHandler handler) { handlers.put(mod, handler); }

	public Object getLocalGuiContainer(Object mod, EntityPlayer player, int id, World world, int x, int y, int z) {
		return handlers.get(mod).getClientGuiElement(id, player, world, x, y, z);
	}
}
