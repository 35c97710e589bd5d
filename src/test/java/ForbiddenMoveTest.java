/*
 * Starts a master game from the menu and sets up black stones so that the human's move at 7,7
 * makes two threes. That move must end the game as forbidden, show result movie 2 and get no
 * reply.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ForbiddenMoveTest extends EmulatorTest {
	@Test
	public void aDoubleThreeEndsAMasterGameAsForbidden() throws Exception {
		toMenu();
		press(-5);
		waitState(11);
		press(-5);
		waitState(3);
		int[][] black = {{5, 7}, {6, 7}, {7, 5}, {7, 6}};
		for (int i = 0; i < black.length; i++) {
			canvas.board.setCell(black[i][0], black[i][1], 1, canvas.board.getBoard());
		}
		placeAt(7, 7);
		waitState(5);
		assertTrue(canvas.board.isForbidden());
		assertEquals("result movie", 2, canvas.exchangePanel.movieId);
		// Four set-up stones plus the forbidden one, which stays on the board.
		assertEquals("no reply on a finished game", 5, stones());
	}
}
