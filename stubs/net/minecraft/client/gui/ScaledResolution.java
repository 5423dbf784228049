// Stand-in for Minecraft.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
	private final int width, height;

	/** The scale grows while the next step still leaves at least 320x240. */
	public ScaledResolution(Minecraft mc, int displayWidth, int displayHeight) {
		int scale = 1;
		while (displayWidth / (scale + 1) >= 320 && displayHeight / (scale + 1) >= 240) scale++;
		width = displayWidth / scale;
		height = displayHeight / scale;
	}

	public int func_78326_a() { return width; }

	public int func_78328_b() { return height; }
}
