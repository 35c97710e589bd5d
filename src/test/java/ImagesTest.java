/*
 * Tests the animation classes inside the emulator, which supplies Image. It covers the anu reader
 * on result.anu, how a GameBoardView stays hidden while its movie plays, and layer selection in
 * AnimationPlayer. It also covers a short layer holding its last frame and how
 * GraphicsUtil.splitImage tiles an image.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ImagesTest extends EmulatorTest {
	@Test
	public void theAnuReaderLoadsEveryMovieAndItsImages() throws Exception {
		AnimationData result = new AnimationData("/data/result.anu", new HeroImageLoader("images/result_"));
		assertEquals(4, result.frames.length);
		for (int movie = 0; movie < 4; movie++) {
			assertEquals(1, result.frames[movie].length);
			// Each movie's single layer starts with the image number equal to its movie number, so
			// images 0 to 3 are all loaded.
			assertEquals(movie, result.frames[movie][0][0][0]);
			assertNotNull(result.images[movie]);
		}
	}

	@Test
	public void aMovieHidesThePanelUntilItsLastFrameHasShown() {
		GameBoardView panel = new GameBoardView(canvas, (byte)3, (byte)0, (byte)1, (byte)-1, 0, 0);
		assertTrue(panel.hidden);
		int frames = panel.archive.frames[0][0].length;
		// frames - 1 updates reach the last frame while the panel is still hidden; one more ends
		// the movie.
		for (int i = 1; i < frames; i++) {
			panel.update(50);
		}
		assertTrue("on the last frame", panel.hidden);
		panel.update(50);
		assertFalse(panel.hidden);
		// Starting another movie hides the panel again.
		panel.setMode((byte)2, (byte)0, (byte)-1);
		assertTrue("a new movie", panel.hidden);
		assertEquals(2, panel.movieId);
	}

	static int[] paint(AnimationPlayer player) {
		Image screen = Image.createImage(240, 320);
		player.paint(screen.getGraphics());
		int[] pixels = new int[240 * 320];
		// Rows of 240 pixels, so pixel x,y sits at y × 240 + x; 160 × 240 + 10 is x 10, y 160.
		screen.getRGB(pixels, 0, 240, 0, 0, 240, 320);
		return pixels;
	}

	/** layers.anu: layer 0 shows result_1 at (0,0) then (20,0); layer 1 result_2 at (0,150). */
	@Test
	public void layersDrawTogetherOrAloneAndTheShortOneHolds() throws Exception {
		GameBoardView owner = new GameBoardView(canvas, (byte)3, (byte)0, (byte)1, (byte)-1, 0, 0);
		PlayerPanel player = new PlayerPanel(new AnimationData("/data/layers.anu", new HeroImageLoader("images/result_")), owner);
		player.setMovie((byte)0);
		int first = pixel(player.anu.images[0]);
		int second = pixel(player.anu.images[1]);
		int[] both = paint(player);
		// 10,10 falls inside image 0 at 0,0, and 10,160 inside image 1 at 0,150.
		assertEquals(first, both[10 * 240 + 10]);
		assertEquals(second, both[160 * 240 + 10]);
		player.update();
		int[] next = paint(player);
		assertEquals("layer 0 moved right", first, next[10 * 240 + 215]);
		assertFalse(first == next[10 * 240 + 10]);
		assertEquals("layer 1 holds its one frame", second, next[160 * 240 + 10]);
		// Only layer 1 is drawn from here on.
		player.setLayer((byte)1);
		int[] alone = paint(player);
		assertFalse(first == alone[10 * 240 + 215]);
		assertEquals(second, alone[160 * 240 + 10]);
	}

	static int pixel(Image image) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, 0, 0, 1, 1);
		return rgb[0];
	}

	@Test
	public void splitImageCutsRowByRowAndDropsTheRest() {
		Image[] frames = GraphicsUtil.splitImage(Image.createImage(100, 40), 30, 20);
		// Tiles of 30 × 20: three fit across 100 and two down 40, giving 6, and the 10-pixel strip
		// is dropped.
		assertEquals(6, frames.length);
		// Index 4 is the second row, middle column.
		assertEquals(30, frames[4].getWidth());
		assertEquals(20, frames[4].getHeight());
		// An image smaller than one tile gives no tiles.
		assertEquals(0, GraphicsUtil.splitImage(Image.createImage(20, 20), 30, 20).length);
	}
}
