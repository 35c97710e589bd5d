import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

public class UtilTest {
	/** Records the x of every pixel that BitmapFont draws. */
	static class Recorder extends Graphics {
		Vector xs = new Vector();

		public void setColor(int color) {
		}

		public void drawLine(int x1, int y1, int x2, int y2) {
			xs.addElement(new Integer(x1));
		}
	}

	@Test
	public void bitmapFontDrawsKnownGlyphsAndSkipsUnknownOnes() {
		BitmapFont font = new BitmapFont("/data/font.dat", true);
		assertEquals(12, font.getCharWidth());
		Recorder g = new Recorder();
		font.drawString("A\u0001A", 0, 0, 0, g);
		int first = 0, second = 0, third = 0;
		for (int i = 0; i < g.xs.size(); i++) {
			int x = ((Integer) g.xs.elementAt(i)).intValue();
			if (x < 12) {
				first++;
			} else if (x < 24) {
				second++;
			} else {
				third++;
			}
		}
		assertTrue(first > 0);
		assertEquals("no glyph draws nothing but advances", 0, second);
		assertEquals(first, third);
	}

	static void resetKeys() {
		KeyInput.update(600);
		KeyInput.held = 0;
	}

	@Test
	public void keyMasksAndAKeyPressedAndReleasedInOneFrame() {
		assertEquals(16384, KeyInput.keyToMask(-5));
		assertEquals(65536, KeyInput.keyToMask(-7));
		assertEquals(1, KeyInput.keyToMask(48));
		assertEquals(262144, KeyInput.keyToMask(35));
		assertEquals(0, KeyInput.keyToMask(99));
		resetKeys();
		KeyInput.onPress(-5);
		KeyInput.onRelease(-5);
		KeyInput.update(0);
		assertEquals(16384, KeyInput.lastPressed);
		assertEquals(0, KeyInput.held);
		KeyInput.onPress(-1);
		KeyInput.update(0);
		assertEquals(1024, KeyInput.held);
		KeyInput.update(0);
		assertEquals("taken once", 0, KeyInput.lastPressed);
		assertEquals(1024, KeyInput.held);
	}

	@Test
	public void theSameKeyTwiceIsATapAnotherKeyIsNot() {
		resetKeys();
		KeyInput.onPress(-3);
		KeyInput.update(10);
		KeyInput.onPress(-3);
		KeyInput.update(10);
		assertEquals(4096, KeyInput.tapped);
		resetKeys();
		KeyInput.onPress(-3);
		KeyInput.update(10);
		KeyInput.onPress(-4);
		KeyInput.update(10);
		assertEquals(0, KeyInput.tapped);
		// the window runs from the first press, not from the last reset
		resetKeys();
		KeyInput.update(590);
		KeyInput.onPress(-3);
		KeyInput.update(20);
		KeyInput.onPress(-3);
		KeyInput.update(10);
		assertEquals(4096, KeyInput.tapped);
	}

	@Test
	public void aTrackThatFailedToLoadTakesAVolume() {
		MusicPlayer player = new MusicPlayer();
		player.load("/sound/missing.mid");
		player.setVolume(100);
	}

	@Test
	public void digits() {
		assertEquals(1, GraphicsUtil.thousandsDigit(1234));
		assertEquals(12, GraphicsUtil.thousandsDigit(12345));
		assertEquals(2, GraphicsUtil.hundredsDigit(1234));
		assertEquals(3, GraphicsUtil.tensDigit(1234));
		assertEquals(4, GraphicsUtil.unitsDigit(1234));
		assertEquals(0, GraphicsUtil.hundredsDigit(99));
		assertEquals(0, GraphicsUtil.tensDigit(9));
		assertEquals(0, GraphicsUtil.unitsDigit(-7));
	}

	@Test
	public void anExistingKeyIsNotReplaced() {
		KeyValueStore store = new KeyValueStore();
		assertTrue(store.add("a", "first"));
		assertFalse(store.add(new String("a"), "second"));
		assertEquals("first", store.get("a"));
		assertNull(store.get("b"));
	}
}
