/*
 * Checks the launch with sound chosen. The game starts in state 0, -6 at the sound prompt turns
 * sound on, and the logo runs to the cover with the menu track playing. -5 then opens the menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends EmulatorTest {
	@Test
	public void soundOnPlaysTheLogoThenTheMenuMusic() throws Exception {
		// Each test class gets a fresh JVM, so the MIDlet is still at its start here.
		assertEquals(0, GameCanvas.state);
		waitFor("sound prompt keys", new Condition() {
			public boolean holds() {
				return GameCanvas.introState == 1;
			}
		});
		press(-6);
		assertTrue(canvas.soundOn);
		waitFor("logo ends, cover shows", new Condition() {
			public boolean holds() {
				return GameCanvas.introState == 3;
			}
		});
		assertTrue("menu track", canvas.soundPlayer.isPlaying());
		press(-5);
		waitState(1);
	}
}
