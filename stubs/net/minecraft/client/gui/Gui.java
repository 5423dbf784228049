// Stand-in for Minecraft.
package net.minecraft.client.gui;

public class Gui {
	/** Draws nothing: the stand-in shows text alone. */
	public static void func_73734_a(int left, int top, int right, int bottom, int color) {}

	public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
		font.func_175063_a(text, x - font.func_78256_a(text) / 2, y, color);
	}
}
