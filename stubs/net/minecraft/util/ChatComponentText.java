// Stand-in for Minecraft.
package net.minecraft.util;

import java.util.*;

public class ChatComponentText implements IChatComponent {
	private final String text;
	private ChatStyle style = new ChatStyle();
	private final List<IChatComponent> siblings = new ArrayList<IChatComponent>();

	public ChatComponentText(String text) { this.text = text; }

	public IChatComponent func_150255_a(ChatStyle style) {
		this.style = style;
		return this;
	}

	public ChatStyle func_150256_b() { return style; }

	public IChatComponent func_150257_a(IChatComponent sibling) {
		// Unlike the game, the sibling does not inherit this component's style.
		siblings.add(sibling);
		return this;
	}

	public List<IChatComponent> func_150253_a() { return siblings; }

	public String func_150260_c() {
		String all = text;
		for (IChatComponent sibling : siblings) all += sibling.func_150260_c();
		return all;
	}
}
