/*
 * Reads a whole anu file into memory when constructed. Nested loops follow the counts in the
 * stream to size each level of frames. Every image number the frames mention is loaded into a
 * table indexed by that number. AnimationPlayer later reads both arrays to draw.
 */
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * <p>Title: anu动画数据</p>
 * <p>Description: File layout, big-endian: a byte movie count; for each movie a byte layer
 * count; for each layer a byte frame count; for each frame a byte image number, a short x and a
 * short y.</p>
 */
public class AnimationData {
	/**
	 * frames[movie][layer][frame] holds the image number, x and y.
	 */
	short[][][][] frames;
	/**
	 * Indexed by image number; a byte is at most 127, so 128 slots cover every non-negative
	 * number.
	 */
	Image[] images = new Image[128];

	public AnimationData(String path, ImageLoader loader) throws IOException {
		DataInputStream in = new DataInputStream(getClass().getResourceAsStream(path));
		frames = new short[in.readByte()][][][];
		for (int movie = 0; movie < frames.length; movie++) {
			frames[movie] = new short[in.readByte()][][];
			for (int layer = 0; layer < frames[movie].length; layer++) {
				frames[movie][layer] = new short[in.readByte()][3];
				for (int frame = 0; frame < frames[movie][layer].length; frame++) {
					short[] data = frames[movie][layer][frame];
					data[0] = in.readByte();
					data[1] = in.readShort();
					data[2] = in.readShort();
					// 每张图片只加载一次
					if (images[data[0]] == null) {
						// Only the first image of the returned array is kept.
						images[data[0]] = loader.loadImages(path, data[0], 0)[0];
					}
				}
			}
		}
		in.close();
	}
}
