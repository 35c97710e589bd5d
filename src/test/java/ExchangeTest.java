/*
 * Plays white against the computer to the fourth move, where the game enters state 8 for the
 * exchange. The human lays two extra stones; the first comes off and the second stays. Play
 * returns to the human after the computer replies.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExchangeTest extends EmulatorTest {
	@Test
	public void takingWhiteLeadsToTheExchangeAtMoveFour() throws Exception {
		toMenu();
		startFreeGame(2, 0);
		assertEquals("the computer opened", 1, canvas.board.getBoard()[7][7]);
		// away from where the computer replies
		placeAt(4, 4);
		// The computer's opening, the human's stone and the computer's reply.
		assertEquals(3, stones());
		placeAt(11, 11);
		waitState(8);
		assertEquals(4, GameCanvas.moveCount);
		press(-6);
		press(-6);
		assertEquals(2, canvas.recordStep);
		placeAt(12, 12);
		placeAt(13, 13);
		assertEquals(4, canvas.recordStep);
		press(-6);
		waitState(3);
		// the first exchange stone came off, the second stayed and the computer replied
		assertEquals(0, canvas.board.getBoard()[12][12]);
		assertEquals(1, canvas.board.getBoard()[13][13]);
		// Six is the four before the exchange, the kept stone and the computer's reply.
		assertEquals(6, stones());
		assertEquals(canvas.board.humanPlayer, canvas.board.currentPlayer);
	}
}
