/*
 * Tests the computer's move search, MoveFinder.chooseMove, and the candidate lists it fills in
 * JumpRuleChecker. Each position is built with setCell and the computer (white) put to move. Every
 * level from 0 to 2 must complete its own five, block a black four, or take a cell that finishes
 * two fives. Other cases check that a cell on two lines is listed once under each, that target
 * collection keeps twenty, and that the last chooseMove argument decides between a fixed best cell
 * and a random tie.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import org.junit.Test;

public class MoveFinderTest {
	/** Computer (white) to move on a board with the given black and white stones. */
	static GomokuGame computerToMove(int[][] black, int[][] white) {
		GomokuGame game = new GomokuGame(null, (byte)1, true);
		for (int i = 0; i < black.length; i++) {
			game.setCell(black[i][0], black[i][1], 1, game.getBoard());
		}
		for (int i = 0; i < white.length; i++) {
			game.setCell(white[i][0], white[i][1], 2, game.getBoard());
		}
		game.currentPlayer = game.computerPlayer;
		return game;
	}

	static String cell(Point point) {
		return point.x + "," + point.y;
	}

	@Test
	public void theComputerCompletesItsOwnFive() {
		// White 3..6 on row 5 has both ends 2,5 and 7,5 free, so either finishes five; black's
		// three on row 9 must not draw the move away.
		GomokuGame game = computerToMove(new int[][] {{3, 9}, {4, 9}, {5, 9}, {9, 2}},
				new int[][] {{3, 5}, {4, 5}, {5, 5}, {6, 5}});
		for (byte level = 0; level <= 2; level++) {
			String move = cell(MoveFinder.chooseMove(game.currentPlayer, game, level, 0));
			assertTrue("level " + level + " played " + move, move.equals("2,5") || move.equals("7,5"));
		}
	}

	@Test
	public void theComputerBlocksAFour() {
		// White at 2,9 caps black's four, so 7,9 is the only block.
		GomokuGame game = computerToMove(new int[][] {{3, 9}, {4, 9}, {5, 9}, {6, 9}},
				new int[][] {{2, 9}, {10, 3}, {11, 11}});
		for (byte level = 0; level <= 2; level++) {
			assertEquals("level " + level, "7,9", cell(MoveFinder.chooseMove(game.currentPlayer, game, level, 0)));
		}
	}

	@Test
	public void aCellWithTwoFivesIsTaken() {
		// White's four along y, 7,3 to 7,6, and along x, 3,7 to 6,7, meet at 7,7; black at 7,2 and
		// 2,7 leaves that the only finishing cell.
		GomokuGame game = computerToMove(new int[][] {{7, 2}, {2, 7}},
				new int[][] {{7, 3}, {7, 4}, {7, 5}, {7, 6}, {3, 7}, {4, 7}, {5, 7}, {6, 7}});
		for (byte level = 0; level <= 2; level++) {
			assertEquals("level " + level, "7,7", cell(MoveFinder.chooseMove(game.currentPlayer, game, level, 0)));
		}
	}

	/**
	 * Counts matches among the first count entries; 1 means listed exactly once.
	 */
	static int listed(short[][] list, int count, int x, int y) {
		int hits = 0;
		for (int i = 0; i < count; i++) {
			if (list[i][0] == x && list[i][1] == y) {
				hits++;
			}
		}
		return hits;
	}

	@Test
	public void aCellOnLinesInTwoDirectionsIsListedUnderEach() {
		// own fours cross at (7,7), own threes at (2,12), the opponent's threes at (12,12) and
		// its fours at (12,2)
		GomokuGame game = computerToMove(
				new int[][] {{10, 12}, {11, 12}, {12, 10}, {12, 11}, {9, 2}, {10, 2}, {11, 2}, {12, 3}, {12, 4}, {12, 5}},
				new int[][] {{4, 7}, {5, 7}, {6, 7}, {7, 4}, {7, 5}, {7, 6}, {3, 12}, {4, 12}, {2, 10}, {2, 11}});
		// Called only to fill the static lists; the move is unused.
		MoveFinder.chooseMove(game.currentPlayer, game, (byte)0, 0);
		// A cell on two lines shows once in each list of the pair, never twice in one.
		assertEquals(1, listed(JumpRuleChecker.pieceListM, JumpRuleChecker.pieceCountM, 7, 7));
		assertEquals(1, listed(JumpRuleChecker.pieceListN, JumpRuleChecker.pieceCountN, 7, 7));
		assertEquals(1, listed(JumpRuleChecker.pieceListE, JumpRuleChecker.pieceCountE, 2, 12));
		assertEquals(1, listed(JumpRuleChecker.pieceListF, JumpRuleChecker.pieceCountF, 2, 12));
		assertEquals(1, listed(JumpRuleChecker.pieceListA, JumpRuleChecker.pieceCountA, 12, 12));
		assertEquals(1, listed(JumpRuleChecker.pieceListB, JumpRuleChecker.pieceCountB, 12, 12));
		assertEquals(1, listed(JumpRuleChecker.pieceListI, JumpRuleChecker.pieceCountI, 12, 2));
		assertEquals(1, listed(JumpRuleChecker.pieceListJ, JumpRuleChecker.pieceCountJ, 12, 2));
	}

	@Test
	public void moreThanTwentyTargetsKeepTheFirstTwenty() {
		short[][] pieces = new short[40][2];
		for (int i = 0; i < 30; i++) {
			// i 0..14 sit at x 5, y 0..14; i 15..29 at x 6.
			pieces[i][0] = (short)(5 + i / 15);
			pieces[i][1] = (short)(i % 15);
		}
		short[][] board = new short[15][15];
		short[][] steps = JumpRuleChecker.collectStepTargets(pieces, board, 1, 0, 5, 12, 0, 14, 30);
		// Collection stops at 20 entries, and the twentieth is 7,4.
		assertEquals(20, steps.length);
		assertEquals(7, steps[19][0]);
		assertEquals(4, steps[19][1]);
		short[][] jumps = JumpRuleChecker.collectJumpTargets(pieces, pieces, board, 1, 0, 1, 0, 5, 12, 0, 14, 30, 30);
		assertEquals(20, jumps.length);
	}

	@Test
	public void lastArgumentTwoTakesTheFirstBestCellOthersATie() {
		GomokuGame game = computerToMove(new int[][] {{7, 7}}, new int[0][]);
		Hashtable best = new Hashtable();
		Hashtable random = new Hashtable();
		for (int i = 0; i < 40; i++) {
			// Argument 2 gives the same cell in all 40 calls; 0 gives several, including that one.
			best.put(cell(MoveFinder.chooseMove(game.currentPlayer, game, (byte)0, 2)), "");
			random.put(cell(MoveFinder.chooseMove(game.currentPlayer, game, (byte)0, 0)), "");
		}
		assertEquals(1, best.size());
		assertTrue(random.size() > 1);
		assertTrue(random.containsKey(best.keys().nextElement()));
	}
}
