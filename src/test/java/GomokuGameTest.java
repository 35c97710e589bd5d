/*
 * Tests GomokuGame rules without the emulator. A game built with no canvas is driven by setCell,
 * which writes a cell directly, and by placeStone, which returns true only when the move was taken
 * and play goes on. The tests cover wins of five and six in every direction, a full board with no
 * five, refusal of an occupied cell, and black's overline, double four and double three. They also
 * cover where these do not count, an exact five, and two-stone undo.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GomokuGameTest {
	/**
	 * x and y lines and the two diagonals.
	 */
	static final int[][] DIRECTIONS = {{1, 0}, {0, 1}, {1, 1}, {1, -1}};

	/** The human holds black and moves first; checks say whether forbidden moves count. */
	static GomokuGame blackToMove() {
		return new GomokuGame(null, (byte)1, true);
	}

	static void black(GomokuGame game, int x, int y) {
		game.setCell(x, y, 1, game.getBoard());
	}

	static int winLineCells(GomokuGame game) {
		int count = 0;
		// The win line has six slots; an unused slot holds -1.
		for (int i = 0; i < 6; i++) {
			if (game.getWinLine()[i][0] != -1) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void fiveAndSixInEveryDirectionWinAndFillTheWinLine() {
		for (int d = 0; d < 4; d++) {
			for (int length = 5; length <= 6; length++) {
				GomokuGame game = blackToMove();
				int dx = DIRECTIONS[d][0], dy = DIRECTIONS[d][1];
				// the last stone goes in the middle of the line
				for (int k = 0; k < length; k++) {
					// Leaving k = 2 empty makes the win surround the last stone. For d = 2 and
					// length 5 the stones sit at 4,7 5,8 7,10 8,11, and 6,9 completes the line.
					if (k != 2) {
						black(game, 4 + k * dx, 7 + k * dy);
					}
				}
				// false because the game ended.
				assertFalse(game.placeStone(4 + 2 * dx, 7 + 2 * dy, false));
				String line = "direction " + d + ", length " + length;
				assertTrue(line, game.isGameOver());
				assertTrue(line, game.isPlayerWinner());
				assertTrue(line, game.isPlayerFiveInRow());
				// Checks are off here, so a black six also wins and fills six slots.
				assertEquals(line, length, winLineCells(game));
			}
		}
	}

	@Test
	public void aFullBoardWithoutFiveIsADraw() {
		GomokuGame game = blackToMove();
		// runs of at most two in every direction
		for (int x = 0; x < 15; x++) {
			for (int y = 0; y < 15; y++) {
				// The value (x + 2y) mod 4 below 2 gives black. Along x this runs 1,1,2,2; along y
				// it alternates; the diagonals change the sum by 3 or -1 mod 4, so again runs of
				// two.
				game.setCell(x, y, (x + 2 * y) % 4 < 2 ? 1 : 2, game.getBoard());
			}
		}
		// Opens a single cell, which is black in the pattern; black plays it back.
		game.setCell(0, 0, 0, game.getBoard());
		// The last empty cell is filled without a five, which gives a draw.
		assertFalse(game.placeStone(0, 0, false));
		assertTrue(game.isDraw());
		assertTrue(game.isGameOver());
		assertFalse(game.isPlayerWinner());
	}

	@Test
	public void anOccupiedCellIsRefused() {
		GomokuGame game = blackToMove();
		assertTrue(game.placeStone(7, 7, true));
		short count = game.moveCount;
		assertFalse(game.placeStone(7, 7, true));
		// A refused move leaves the count unchanged.
		assertEquals(count, game.moveCount);
		assertEquals(1, game.getBoard()[7][7]);
		assertFalse(game.isGameOver());
	}

	/**
	 * Black stones that the move at (7,7) turns into an overline, a double four, a double three,
	 * and a double three that only the jump-three checks find.
	 */
	static final int[][][] FORBIDDEN = {
		{{2, 7}, {3, 7}, {4, 7}, {5, 7}, {6, 7}},
		{{4, 7}, {5, 7}, {6, 7}, {7, 4}, {7, 5}, {7, 6}},
		{{5, 7}, {6, 7}, {7, 5}, {7, 6}},
		{{6, 6}, {4, 6}, {8, 6}, {5, 9}, {6, 7}, {8, 7}},
	};

	/**
	 * Every given stone gets one colour; for white, the computer side is put to move.
	 */
	static GomokuGame position(int[][] stones, boolean whiteMoves) {
		GomokuGame game = blackToMove();
		int stone = whiteMoves ? 2 : 1;
		for (int i = 0; i < stones.length; i++) {
			game.setCell(stones[i][0], stones[i][1], stone, game.getBoard());
		}
		if (whiteMoves) {
			game.currentPlayer = game.computerPlayer;
		}
		return game;
	}

	@Test
	public void blackOverlineDoubleFourAndDoubleThreeAreForbiddenWithChecksOn() {
		for (int i = 0; i < FORBIDDEN.length; i++) {
			GomokuGame game = position(FORBIDDEN[i], false);
			int moves = GameCanvas.moveCount;
			assertFalse("pattern " + i, game.placeStone(7, 7, true));
			assertEquals("a forbidden move is not counted", moves, GameCanvas.moveCount);
			assertTrue("pattern " + i, game.isForbidden());
			assertTrue("pattern " + i, game.isGameOver());
			assertFalse("pattern " + i, game.isPlayerWinner());
		}
	}

	@Test
	public void anExactFiveWinsThoughItAlsoMakesADoubleThree() {
		// 3..7 on row 7 is exactly five. 7,5 7,6 7,7 and 7,7 8,8 9,9 add two threes, yet the five
		// wins.
		GomokuGame game = position(new int[][] {{3, 7}, {4, 7}, {5, 7}, {6, 7}, {7, 5}, {7, 6}, {8, 8}, {9, 9}}, false);
		assertFalse(game.placeStone(7, 7, true));
		assertFalse(game.isForbidden());
		assertTrue(game.isGameOver());
		assertTrue(game.isPlayerWinner());
	}

	@Test
	public void whiteAndUncheckedPlayAreNeverForbidden() {
		for (int i = 0; i < FORBIDDEN.length; i++) {
			GomokuGame white = position(FORBIDDEN[i], true);
			// The return value is ignored; only the forbidden flag matters.
			white.placeStone(7, 7, true);
			assertFalse("white, pattern " + i, white.isForbidden());
			GomokuGame unchecked = position(FORBIDDEN[i], false);
			// false turns the checks off, so black's patterns are allowed.
			unchecked.placeStone(7, 7, false);
			assertFalse("unchecked, pattern " + i, unchecked.isForbidden());
		}
	}

	@Test
	public void undoTakesTwoStonesAndKeepsTheComputersOpening() {
		// With 2 the human takes white, and the computer opens at 7,7.
		GomokuGame game = new GomokuGame(null, (byte)2, true);
		assertEquals(1, game.getBoard()[7][7]);
		assertTrue(game.placeStone(6, 6, true));
		assertTrue(game.placeStone(8, 8, true));
		// One undo removes both stones.
		game.undoMove(game.getBoard());
		assertEquals(0, game.getBoard()[6][6]);
		assertEquals(0, game.getBoard()[8][8]);
		assertFalse(game.isUndoUsed());
		// Only the opening is left: it stays, and undo is marked used.
		game.undoMove(game.getBoard());
		assertEquals(1, game.getBoard()[7][7]);
		assertTrue("nothing left to undo", game.isUndoUsed());
	}
}
