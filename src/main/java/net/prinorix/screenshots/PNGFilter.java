/*
 * Accepts a file whose name ends in .png in any letter case, so SHOT.PNG passes too.
 */
package net.prinorix.screenshots;

import java.io.File;
import java.io.FileFilter;

public class PNGFilter implements FileFilter {

	@Override
	public boolean accept(File file) {
		return file.getName().toLowerCase().endsWith(".png");
	}
}
