// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.util.*;

/** Keeps the text drawn this frame for the console. */
public class FontRenderer {
	public int field_78288_b = 9;
	public final List<String> drawn = new ArrayList<String>();

	/**
	 * Every character counts 6 pixels; the game measures each glyph's own width.
	 */
	public int func_78256_a(String text) { return text.length() * 6; }

	public List func_78271_c(String text, int width) {
		List<String> lines = new ArrayList<String>();
		String line = null;
		for (String word : text.split(" ")) {
			if (line != null && func_78256_a(line + " " + word) <= width) line += " " + word;
			else {
				if (line != null) lines.add(line);
				line = word;
			}
		}
		lines.add(line);
		return lines;
	}

	public int func_175063_a(String text, float x, float y, int color) {
		drawn.add(text + " @" + (int) x + "," + (int) y + " #" + Integer.toHexString(color));
		return (int) x + func_78256_a(text);
	}
}
