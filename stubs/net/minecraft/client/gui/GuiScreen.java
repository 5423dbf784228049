// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.*;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
	protected Minecraft field_146297_k;
	protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
	public int field_146294_l, field_146295_m;
	protected FontRenderer field_146289_q;

	public void func_73866_w_() {}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (GuiButton button : field_146292_n) button.func_146112_a(field_146297_k, mouseX, mouseY);
	}

	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		if (keyCode == 1) field_146297_k.func_147108_a(null); // ESCAPE
	}

	protected void func_146284_a(GuiButton button) throws IOException {}

	/**
	 * The game reacts only to the left button and plays a press sound; this ignores mouseButton
	 * and plays none.
	 */
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		for (GuiButton button : field_146292_n) if (button.func_146116_c(field_146297_k, mouseX, mouseY)) func_146284_a(button);
	}

	public void func_146280_a(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	/** The start's way in, as the game's handleInput */
	public void handleKey(int keyCode) throws IOException { func_73869_a((char) 0, keyCode); }

	public void handleClick(int x, int y) throws IOException { func_73864_a(x, y, 0); }
}
