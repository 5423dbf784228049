// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public EntityPlayer field_71439_g = new EntityPlayer();
	public GameSettings field_71474_y = new GameSettings();
	public FontRenderer field_71466_p = new FontRenderer();
	public int field_71443_c = 640, field_71440_d = 480;
	public GuiScreen field_71462_r;

	public static Minecraft func_71410_x() { return INSTANCE; }

	/**
	 * Unlike the game, the screen being replaced gets no close callback here.
	 */
	public void func_147108_a(GuiScreen screen) {
		field_71462_r = screen;
		if (screen == null) return;
		ScaledResolution sr = new ScaledResolution(this, field_71443_c, field_71440_d);
		screen.func_146280_a(this, sr.func_78326_a(), sr.func_78328_b());
	}
}
