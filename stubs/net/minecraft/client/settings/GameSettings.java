// Stand-in for Minecraft.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;

public class GameSettings {
	public KeyBinding field_151447_Z = new KeyBinding("key.screenshot", Keyboard.KEY_F2, "key.categories.misc");
	/**
	 * Only the screenshot key, unlike the game's list of every binding.
	 */
	public KeyBinding[] field_74324_K = { field_151447_Z };

	public static String func_74298_c(int keyCode) {
		return Keyboard.getKeyName(keyCode);
	}
}
