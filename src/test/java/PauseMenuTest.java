/*
 * pauseItem opens the pause menu with -6, waits for its items, moves right item times with -4 and
 * fires. The test asks for a hint, leaves to state 18 and returns with -6, then resigns, which
 * counts a computer win.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseMenuTest extends EmulatorTest {
	static void pauseItem(int item) throws Exception {
		press(-6);
		waitState(4);
		waitFor("pause items shown", new Condition() {
			public boolean holds() {
				return !canvas.pausePanel.hidden;
			}
		});
		for (int i = 0; i < item; i++) {
			press(-4);
		}
		press(-5);
	}

	@Test
	public void hintLeaveAndResign() throws Exception {
		toMenu();
		startFreeGame(1, 0);
		placeAt(7, 7);
		pauseItem(2);
		waitState(3);
		assertTrue(canvas.showHint);
		// The suggested cell must be empty.
		assertEquals("the hint is on a free cell", 0, canvas.board.getBoard()[canvas.suggestX][canvas.suggestY]);
		pauseItem(6);
		waitState(18);
		press(-6);
		waitState(3);
		pauseItem(1);
		waitResult();
		assertTrue(canvas.board.isGameOver());
		assertTrue("a loss", !canvas.board.isPlayerWinner());
		assertEquals(1, GameCanvas.computerWins);
		// From the result screen -7 goes back to free setup, state 10.
		press(-7);
		waitState(10);
	}
}
