// Stand-in for Minecraft.
package net.minecraft.event;

public class ClickEvent {
	public enum Action { RUN_COMMAND }

	private final String value;

	/**
	 * The action is dropped, unlike the game, which keeps it.
	 */
	public ClickEvent(Action action, String value) { this.value = value; }

	public String func_150668_b() { return value; }
}
