// Stand-in for Minecraft.
package net.minecraft.client.settings;

import java.util.*;

public class KeyBinding {
	private static final List<KeyBinding> ALL = new ArrayList<KeyBinding>();
	private final String description, category;
	private int keyCode, presses;

	public KeyBinding(String description, int keyCode, String category) {
		this.description = description;
		this.keyCode = keyCode;
		this.category = category;
		ALL.add(this);
	}

	public static void func_74507_a(int keyCode) {
		// Every binding on this key counts the press; the game credits only one.
		for (KeyBinding kb : ALL) if (kb.keyCode == keyCode) kb.presses++;
	}

	public boolean func_151468_f() { return presses > 0 && presses-- > 0; }

	public String func_151464_g() { return description; }

	public int func_151463_i() { return keyCode; }

	public String func_151466_e() { return category; }

	public void func_151462_b(int keyCode) { this.keyCode = keyCode; }
}
