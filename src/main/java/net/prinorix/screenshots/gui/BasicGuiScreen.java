/*
 * Base screen that draws a replaceable title centred at the top before the superclass draws its
 * buttons, and offers the scaled GUI size and drawing of wrapped, centred text.
 */
package net.prinorix.screenshots.gui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;

public class BasicGuiScreen extends GuiScreen {
	
	private String title;
	
	public BasicGuiScreen(String title) {
		this.title = title;
	}
	
	public void updateTitle(String title) {
		this.title = title;
	}

	@Override
	public void func_73863_a(int mx, int my, float partialTicks) {
		// Half the scaled screen width, 8 pixels down, in opaque white.
		func_73732_a(field_146289_q, title, field_146294_l / 2, 8, 0xFFFFFFFF);
		super.func_73863_a(mx, my, partialTicks);
	}
	
	public ScaledResolution getScaledResolution() {
		// Built from the current display size on each call.
		return new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
	}
	
	/** Wraps the text to width and draws each line centred on x, from y down. */
	public void drawCenteredSplitString(String text, int x, int y, int width, int color) {
		for(Object line : field_146289_q.func_78271_c(text, width)) {
			func_73732_a(field_146289_q, (String) line, x, y, color);
			y += field_146289_q.field_78288_b;
		}
	}
}
