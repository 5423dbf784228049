// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class Tessellator {
	private static final Tessellator INSTANCE = new Tessellator();
	private final WorldRenderer renderer = new WorldRenderer();

	public static Tessellator func_178181_a() { return INSTANCE; }

	public WorldRenderer func_178180_c() { return renderer; }

	/**
	 * Keeps its vertices after drawing, unlike Minecraft, which resets the buffer once drawn.
	 */
	public int func_78381_a() {
		GL11.glBegin(GL11.GL_QUADS);
		for (double[] v : renderer.vertices) {
			GL11.glTexCoord2d(v[3], v[4]);
			GL11.glVertex3d(v[0], v[1], v[2]);
		}
		GL11.glEnd();
		return renderer.vertices.size();
	}
}
