/*
 * Enters state 3 with two -5 presses, pauses the app and checks countdownSeconds stays fixed for
 * 30 frames, then resumes and checks it falls.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SystemPauseTest extends EmulatorTest {
	@Test
	public void theResumeScreenLeadsBackWithTheClockRunning() throws Exception {
		toMenu();
		press(-5);
		waitState(11);
		press(-5);
		waitState(3);
		FiveLink.instance.pauseApp();
		int seconds = GameCanvas.countdownSeconds;
		frames(30);
		assertEquals("the clock stops", seconds, GameCanvas.countdownSeconds);
		FiveLink.instance.startApp();
		// startApp first lands in state 7, and key -7 returns to state 3.
		waitState(7);
		press(-7);
		waitState(3);
		frames(30);
		assertTrue("the clock runs again", GameCanvas.countdownSeconds < seconds);
	}
}
