/*
 * Calls the canvas's score arithmetic directly. scoreLevel maps a score to a level from 0 to 4 at
 * 100, 400, 1300 and 3000, and levelScore gives each level's target. computeScoreDelta gives a win
 * or loss amount by level, with 0 for draws and reloaded games. addScore applies a delta only in
 * master games and keeps the score within 0 and 9999.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScoringTest extends EmulatorTest {
	@Test
	public void levelThresholds() {
		int[] scores = {-5, 0, 99, 100, 399, 400, 1299, 1300, 2999, 3000, 9999};
		int[] levels = {0, 0, 0, 1, 1, 2, 2, 3, 3, 4, 4};
		for (int i = 0; i < scores.length; i++) {
			assertEquals("score " + scores[i], levels[i], canvas.scoreLevel(scores[i]));
		}
		// Level 4 repeats 3000 since no level is above it.
		int[] targets = {100, 400, 1300, 3000, 3000};
		for (int level = 0; level < 5; level++) {
			assertEquals(targets[level], canvas.levelScore(level));
		}
	}

	@Test
	public void winsAndLossesScoreByLevelDrawsAndReloadedGamesNothing() {
		// The delta reads the board's draw flag, so each test starts with a fresh game.
		canvas.board = new GomokuGame(canvas, (byte)1, true);
		// Level 0 gives +10 or -5, and level 4 gives +50 or -25; the last argument 0 still yields
		// an amount.
		assertEquals(10, canvas.computeScoreDelta(0, true, 1));
		assertEquals(-5, canvas.computeScoreDelta(0, false, 1));
		assertEquals(50, canvas.computeScoreDelta(4, true, 0));
		assertEquals(-25, canvas.computeScoreDelta(4, false, 0));
		assertEquals("reloaded game", 0, canvas.computeScoreDelta(2, true, 2));
		canvas.board.setDraw(true);
		assertEquals("draw", 0, canvas.computeScoreDelta(2, true, 1));
		canvas.score = 500;
		// A draw leaves 500 even when given 30.
		assertEquals("no change on a draw", 500, canvas.addScore(2, 30, true, 1));
	}

	@Test
	public void onlyMasterGamesScoreWithinZeroAndTheTop() {
		canvas.board = new GomokuGame(canvas, (byte)1, true);
		canvas.score = 250;
		// 250 + 20 = 270, then 270 - 10 = 260.
		assertEquals(270, canvas.addScore(1, 20, true, 1));
		assertEquals(260, canvas.addScore(1, -10, false, 1));
		assertEquals("free game", 260, canvas.addScore(1, 20, true, 0));
		canvas.score = 9999;
		// 9999 + 50 stays at 9999, and 0 - 5 stays at 0.
		assertEquals(9999, canvas.addScore(4, 50, true, 1));
		canvas.score = 0;
		assertEquals(0, canvas.addScore(0, -5, false, 1));
	}
}
