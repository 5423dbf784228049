// Stand-in for Minecraft.
package net.minecraft.util;

import net.minecraft.event.ClickEvent;

public class ChatStyle {
	private ClickEvent click;

	public ChatStyle func_150241_a(ClickEvent click) {
		this.click = click;
		return this;
	}

	/**
	 * Ignores the underline flag, unlike Minecraft.
	 */
	public ChatStyle func_150228_d(Boolean underlined) { return this; }

	public ClickEvent func_150235_h() { return click; }
}
