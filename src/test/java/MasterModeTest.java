/*
 * Sets the score to 250 and opens master setup, state 11, where level 2 refuses to start. Level 1
 * then starts with a 30-second clock, shortened so time runs out. The loss costs 10 points, and
 * the same score is read back from the "score" record store.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.ByteArrayInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class MasterModeTest extends EmulatorTest {
	@Test
	public void lockedLevelRefusesAndTheClockLosesTheGame() throws Exception {
		toMenu();
		canvas.score = 250;
		press(-5);
		waitState(11);
		press(-1);
		press(-1);
		press(-5);
		assertEquals("level 2 is locked at 250", 11, GameCanvas.state);
		press(-2);
		press(-5);
		waitState(3);
		assertEquals(1, GameCanvas.gameMode);
		assertEquals(30, GameCanvas.countdownSeconds);
		// Time now runs out in about two seconds.
		GameCanvas.countdownSeconds = 2;
		waitResult();
		assertTrue(canvas.board.isGameOver());
		assertTrue(!canvas.board.isPlayerWinner());
		assertEquals("a loss at level 1", 240, canvas.score);
		press(-7);
		waitState(11);
		RecordStore store = RecordStore.openRecordStore("score", false);
		// Record 1 holds the score as a big-endian int.
		int stored = new DataInputStream(new ByteArrayInputStream(store.getRecord(1))).readInt();
		store.closeRecordStore();
		assertEquals(240, stored);
	}
}
