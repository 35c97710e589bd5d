/*
 * Plays a free game at level 1 as black. The first move draws a computer reply. Four black stones
 * written into column 0 let the human's fifth win. The result shows movie 0, and -6 from there
 * replaces the board with a fresh, empty GomokuGame.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FreeModeTest extends EmulatorTest {
	@Test
	public void playAFreeGameToItsResultAndReplay() throws Exception {
		toMenu();
		startFreeGame(1, 1);
		assertEquals("level", 1, GameCanvas.difficulty);
		assertEquals(1, GameCanvas.playerSide);
		placeAt(7, 7);
		assertEquals(1, canvas.board.getBoard()[7][7]);
		assertEquals("the computer replied", 2, stones());
		// four black stones in column 0, the fifth wins
		for (int row = 0; row < 4; row++) {
			canvas.board.setCell(0, row, 1, canvas.board.getBoard());
		}
		placeAt(0, 4);
		assertTrue(canvas.board.isPlayerWinner());
		waitResult();
		assertEquals(0, canvas.exchangePanel.movieId);
		GomokuGame finished = canvas.board;
		press(-6);
		waitState(3);
		assertNotSame(finished, canvas.board);
		assertEquals("a new game", 0, stones());
	}
}
