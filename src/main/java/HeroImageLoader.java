/*
 * Loads the image for a numbered file name and checks a shared static cache first. Only slot 0 of
 * the returned two-element array is filled; slot 1 is always null.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;

public class HeroImageLoader implements ImageLoader {
	public HeroImageLoader(String prefix) {
		this.imagePrefix = prefix;
	}
	
	private String imagePrefix = "";
	
	/**
	 * Shared by all instances; this class reads it but never adds to it.
	 */
	public static KeyValueStore imageCache = new KeyValueStore();
	
	public Image[] loadImages(String sourcePath, int sourceFile, int wall) {
		Image[] images = new Image[2];
		// Numbering is one-based: prefix p with sourceFile 0 gives name p1, loaded from "/p1.png".
		String imageName = imagePrefix + (sourceFile + 1);
		Image image = (Image) (imageCache.get(imageName));
		if (image != null) {
			images[0] = image;
		} else { 
			try {
				images[0] = Image.createImage("/" + imageName + ".png");
			} catch (IOException e) {
				// On failure slot 0 stays null and the array is still returned.
				System.out.println("主角图片加载出错");
				e.printStackTrace();
			}
		} 
		return images;
	}

	public Image[] loadImages(String sourcePath, int key, int size, int x, int y, int compress, int countSize) {
		// This overload always returns null.
		return null;
	}
}
