// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import java.util.*;

public class WorldRenderer {
	final List<double[]> vertices = new ArrayList<double[]>();

	public void func_178970_b() { vertices.clear(); }

	/**
	 * Gives this vertex UV 0,0, whereas Minecraft reuses the last UV set.
	 */
	public void func_178984_b(double x, double y, double z) { func_178985_a(x, y, z, 0, 0); }

	public void func_178985_a(double x, double y, double z, double u, double v) { vertices.add(new double[] { x, y, z, u, v }); }
}
