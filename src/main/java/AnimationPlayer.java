/*
 * Steps and draws one movie of an AnimationData. setMovie rewinds to frame 0 and calls the
 * subclass hook select. Each update advances one frame until the longest layer's end, then clears
 * playing and calls deselect exactly once. paint draws each chosen layer's image at the player's
 * offset plus the frame's x and y. A layer shorter than the movie keeps drawing its last frame.
 */
import javax.microedition.lcdui.Graphics;

/**
 * <p>Title: 动画播放器</p>
 * <p>Description: 一帧一次update, 播完停在最后一帧</p>
 */
public abstract class AnimationPlayer {
	AnimationData anu;
	byte movie;
	// -1 draws every layer
	byte layer = -1;
	int frame;
	boolean playing;

	public AnimationPlayer(AnimationData anu) {
		this.anu = anu;
	}

	public abstract boolean select();

	public abstract boolean deselect();

	public abstract int getOffsetX();

	public abstract int getOffsetY();

	/**
	 * Starts the movie at its first frame.
	 */
	public void setMovie(byte movieId) {
		movie = movieId;
		frame = 0;
		playing = true;
		select();
	}

	public void setLayer(byte layerId) {
		layer = layerId;
	}

	/**
	 * The longest layer sets the movie's length.
	 */
	private int lastFrame() {
		int last = 0;
		for (int i = 0; i < anu.frames[movie].length; i++) {
			last = Math.max(last, anu.frames[movie][i].length - 1);
		}
		return last;
	}

	/**
	 * One frame per call; once the last frame has shown the movie ends and holds it.
	 */
	public void update() {
		// With layers of 3 and 1 frames, lastFrame is 2: calls move frame 0 to 1 to 2, and the
		// next call ends the movie.
		if (frame < lastFrame()) {
			frame++;
		} else if (playing) {
			playing = false;
			deselect();
		}
	}

	public void paint(Graphics g) {
		for (int i = 0; i < anu.frames[movie].length; i++) {
			if (layer == -1 || layer == i) {
				short[][] layerFrames = anu.frames[movie][i];
				short[] data = layerFrames[Math.min(frame, layerFrames.length - 1)];
				g.drawImage(anu.images[data[0]], getOffsetX() + data[1], getOffsetY() + data[2], 0);
			}
		}
	}
}
