/*
 * Copies the frame GL currently shows into a PNG in the relative screenshots folder, then calls
 * CommandOpenScreenshots with the saved file or, if writing throws, its failure method. The pixels
 * come back in one read, are flipped row by row into a BufferedImage, and the name is made unique
 * before writing.
 */
package net.prinorix.screenshots;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.IntBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.prinorix.screenshots.network.CommandOpenScreenshots;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class ScreenshotTaker {

	/** Saves the frame that GL shows, named by date and time as the game names its own. */
	public static void takeScreenshot() {
		Minecraft mc = Minecraft.func_71410_x();
		int width = mc.field_71443_c, height = mc.field_71440_d;
		IntBuffer pixels = BufferUtils.createIntBuffer(width * height);
		// With GL_BGRA and the reversed 8_8_8_8 type, each int arrives packed as 0xAARRGGBB, the
		// layout setRGB expects.
		GL11.glReadPixels(0, 0, width, height, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixels);
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		// GL counts rows from the bottom
		for(int y = 0; y < height; y++) {
			for(int x = 0; x < width; x++) {
				// With height 480, GL row 0 becomes image row 479.
				image.setRGB(x, height - 1 - y, pixels.get(y * width + x));
			}
		}
		String name = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date());
		File file = new File("screenshots", name + ".png");
		// If name.png exists, name_1.png, name_2.png and so on are tried in turn, so two shots in
		// one second both survive.
		for(int i = 1; file.exists(); i++) {
			file = new File("screenshots", name + "_" + i + ".png");
		}
		try {
			ImageIO.write(image, "png", file);
			CommandOpenScreenshots.sendSuccessfulMessage(file);
		} catch(IOException e) {
			e.printStackTrace();
			CommandOpenScreenshots.sendFailedMessage();
		}
	}
}
