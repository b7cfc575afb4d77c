package net;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ImageChecker {

	/**
	 * True only for an image file of exactly 16x16 pixels; a file that cannot be read as an image
	 * gives false.
	 */
	public static boolean isSixteenSquared(File file) {
		try {
			BufferedImage image = ImageIO.read(file);
			return image != null && image.getWidth() == 16 && image.getHeight() == 16;
		} catch (IOException e) {
			return false;
		}
	}
}
