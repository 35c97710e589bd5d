/*
 * Static drawing helpers for image loading, tile splitting, full-screen clearing and clipped
 * region drawing, plus decimal digit extraction. The screen size fields must be assigned before
 * clearScreen or drawImageRegion run, because both use them for the clip.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class GraphicsUtil {
	/**
	 * Both stay 0 until set elsewhere, which would give a zero-size clip.
	 */
	public static int screenWidth;
	public static int screenHeight;

	public GraphicsUtil() {
	}

	public static Image loadImage(String path) {
		Image image = null;
		try {
			image = Image.createImage(path);
		} catch (Exception e){
	        System.out.println("Error loading Image is" + path);
	        // Returns a blank 5x5 image instead of null, so callers always get an image.
	        return Image.createImage(5,5); 
	    }
		return image;
	}
	
	public static void clearScreen (Graphics g) {
		g.setClip(0, 0, screenWidth, screenHeight);
		g.setColor (0);
		g.fillRect(0,0,screenWidth,screenHeight);
	}
	
	public static Image[] splitImage(Image sourceImage, int width, int height) {
		if (sourceImage == null) return null;
		// Integer division drops partial tiles: a 100x50 source cut into 32x32 tiles gives 3
		// columns and 1 row, so 3 images, in row-major order.
		int columns = sourceImage.getWidth() / width;
		int numImages = columns * (sourceImage.getHeight() / height);
		Image[] spriteImages = new Image[numImages];
		
		for (int i = 0; i < spriteImages.length; i++) {
			spriteImages[i] = Image.createImage (sourceImage, (i % columns) * width, (i / columns) * height, width, height, Sprite.TRANS_NONE);
		}
		return spriteImages;
	}
	
	
	public static void drawImageRegion(Graphics g,
            							Image img,
            							int xSrc,
            						    int ySrc,
            							int width,
            							int height,
            							int transform,
            							int xDest,
            							int yDest,
            							int anchor) {
		g.drawRegion (img, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
		// Resets the clip to the full screen after each draw.
		g.setClip(0, 0, screenWidth, screenHeight);
	}
	
	
	public static int hundredsDigit(int num) {
		int result = 0;
		
		if (num < 100) return result;
		// 求个十百的位是百位
		result = (num % 1000) / 100;
		return result;
	}
	
	public static int tensDigit(int num) {
		int result = 0;
		
		if (num < 10) return result;
		// 求个十百的位是十位
		result = ((num % 1000) % 100) / 10 ;
		return result;
	}
	
	public static int unitsDigit(int num) {
		int result = 0;
		
		// Negative input returns 0.
		if (num < 0) return result;
		// 求个十百的位是个位
		result = ((num % 1000) % 100) % 10 ;
		return result;
	}
	
	public static int thousandsDigit(int num) {
		int result = 0;
		
		// No upper bound is applied, so 12345 gives 12.
		if (num < 1000) return result;
		// 求千位
		result = num / 1000;
		return result;
	}
}
