/*
 * Declares two image-loading signatures that return arrays of images.
 */
import javax.microedition.lcdui.Image;

public interface ImageLoader {
	public Image[] loadImages(String path, int index, int wall);
	public Image[] loadImages(String path, int key, int size, int x, int y, int compress, int countSize);
}
