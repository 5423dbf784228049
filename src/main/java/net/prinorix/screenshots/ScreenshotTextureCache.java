/*
 * Uploads a screenshot file into a GL texture and records the outcome under its file name, so the
 * viewer can get size and texture without decoding again. register must run on the thread that
 * owns the GL context; getMetadata gives null for a name never registered and NONE for one that
 * failed.
 */
package net.prinorix.screenshots;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class ScreenshotTextureCache {
	
	private static final Map<String, ScreenshotMetadata> cache = new HashMap<String, ScreenshotMetadata>();

	public static ScreenshotMetadata getMetadata(String name) {
		return cache.get(name);
	}

	public static void register(File file) {
		ScreenshotMetadata metadata = ScreenshotMetadata.NONE;
		try {
			BufferedImage image = ImageIO.read(file);
			// ImageIO.read returns null for bytes it cannot decode, which leaves metadata as NONE.
			if(image != null) {
				int width = image.getWidth(), height = image.getHeight();
				IntBuffer pixels = BufferUtils.createIntBuffer(width * height);
				// getRGB packs pixels as 0xAARRGGBB, matching the upload format below; flip sets
				// the limit so GL reads all width*height ints.
				pixels.put(image.getRGB(0, 0, width, height, null, 0, width)).flip();
				int texID = GL11.glGenTextures();
				GL11.glBindTexture(GL11.GL_TEXTURE_2D, texID);
				// The default minifying filter wants mipmaps and would leave the texture blank.
				GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
				GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
				GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixels);
				metadata = new ScreenshotMetadata(width, height, texID);
			}
		} catch(IOException e) {
			e.printStackTrace();
		}
		// Stored even on failure, so a broken file answers NONE rather than null.
		cache.put(file.getName(), metadata);
	}
}
