/*
 * Button drawn as a half-transparent black box with its label centred, in place of the usual
 * button texture.
 */
package net.prinorix.screenshots.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

public class SimplisticButton extends GuiButton {

	public SimplisticButton(int id, int x, int y, int width, int height, String text) {
		super(id, x, y, width, height, text);
	}

	@Override
	public void func_146112_a(Minecraft mc, int mx, int my) {
		if(!field_146125_m) return;
		func_73734_a(field_146128_h, field_146129_i, field_146128_h + field_146120_f, field_146129_i + field_146121_g, 0x80000000);
		// (height-8)/2 centres 8-pixel text, giving 6 for height 20; disabled labels are grey.
		func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, field_146124_l ? 0xFFFFFFFF : 0xFFA0A0A0);
	}
}
