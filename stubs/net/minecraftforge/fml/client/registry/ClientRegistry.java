// Stand-in for Forge.
package net.minecraftforge.fml.client.registry;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.*;

public class ClientRegistry {
	public static void registerKeyBinding(KeyBinding key) {
		GameSettings settings = Minecraft.func_71410_x().field_71474_y;
		int n = settings.field_74324_K.length;
		settings.field_74324_K = Arrays.copyOf(settings.field_74324_K, n + 1);
		settings.field_74324_K[n] = key;
	}
}
