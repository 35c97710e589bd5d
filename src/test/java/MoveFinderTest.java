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
		GomokuGame game = computerToMove(new int[][] {{3, 9}, {4, 9}, {5, 9}, {9, 2}},
				new int[][] {{3, 5}, {4, 5}, {5, 5}, {6, 5}});
		for (byte level = 0; level <= 2; level++) {
			String move = cell(MoveFinder.chooseMove(game.currentPlayer, game, level, 0));
			assertTrue("level " + level + " played " + move, move.equals("2,5") || move.equals("7,5"));
		}
	}

	@Test
	public void theComputerBlocksAFour() {
		GomokuGame game = computerToMove(new int[][] {{3, 9}, {4, 9}, {5, 9}, {6, 9}},
				new int[][] {{2, 9}, {10, 3}, {11, 11}});
		for (byte level = 0; level <= 2; level++) {
			assertEquals("level " + level, "7,9", cell(MoveFinder.chooseMove(game.currentPlayer, game, level, 0)));
		}
	}

	@Test
	public void lastArgumentTwoTakesTheFirstBestCellOthersATie() {
		GomokuGame game = computerToMove(new int[][] {{7, 7}}, new int[0][]);
		Hashtable best = new Hashtable();
		Hashtable random = new Hashtable();
		for (int i = 0; i < 40; i++) {
			best.put(cell(MoveFinder.chooseMove(game.currentPlayer, game, (byte)0, 2)), "");
			random.put(cell(MoveFinder.chooseMove(game.currentPlayer, game, (byte)0, 0)), "");
		}
		assertEquals(1, best.size());
		assertTrue(random.size() > 1);
		assertTrue(random.containsKey(best.keys().nextElement()));
	}
}
