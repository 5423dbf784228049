/*
 * Immutable record of a screenshot's pixel size and the GL texture holding it; the shared all-zero
 * NONE instance stands for a file that could not be read.
 */
package net.prinorix.screenshots;

public class ScreenshotMetadata {
	
	/** A file that couldn't be opened */
	public static final ScreenshotMetadata NONE = new ScreenshotMetadata(0, 0, 0);
	
	private final int width, height, textureID;

	public ScreenshotMetadata(int width, int height, int textureID) {
		this.width = width;
		this.height = height;
		this.textureID = textureID;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getTextureID() {
		return textureID;
	}
}
