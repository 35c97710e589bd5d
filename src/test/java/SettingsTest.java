/*
 * Opens settings, menu item 3. -5 turns sound on and starts the menu track, -3 turns it off and
 * stops playback, and -7 returns to the menu.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SettingsTest extends EmulatorTest {
	@Test
	public void musicToggles() throws Exception {
		toMenu();
		openMenuItem(3);
		waitState(15);
		press(-5);
		assertTrue(canvas.soundOn);
		assertTrue("menu track", canvas.soundPlayer.isPlaying());
		press(-3);
		assertFalse(canvas.soundOn);
		assertFalse(canvas.soundPlayer.isPlaying());
		press(-7);
		waitState(1);
	}
}
