/*
 * Checks that game counters and achievement flags are stored and read back. One free game is lost
 * by resigning from the pause menu. The in-memory counters are then wiped, and loadAchievements
 * must restore one game, one loss and flags 0 and 11.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AchievementsTest extends EmulatorTest {
	@Test
	public void achievementsAndStatisticsSurviveARestart() throws Exception {
		toMenu();
		startFreeGame(1, 0);
		PauseMenuTest.pauseItem(1);
		waitResult();
		// On the result screen -6 starts a new game, so the test waits for state 3.
		press(-6);
		waitState(3);
		assertTrue("first loss", GameCanvas.achieved[11]);
		// what a restart loses, then reads back from "myeffort"
		GameCanvas.gamesPlayed = GameCanvas.playerWins = GameCanvas.computerWins = 0;
		for (int i = 0; i < GameCanvas.achieved.length; i++) {
			GameCanvas.achieved[i] = false;
		}
		canvas.loadAchievements();
		assertEquals("losses", 1, GameCanvas.computerWins);
		assertEquals("games", 1, GameCanvas.gamesPlayed);
		assertEquals("wins", 0, GameCanvas.playerWins);
		assertTrue("free mode entered", GameCanvas.achieved[0]);
		assertTrue(GameCanvas.achieved[11]);
	}
}
