/*
 * Saves a free game through pause item 3, leaves to the menu, and loads it back from menu item 2.
 * The board, the side to move and the mode must match a copy taken before saving.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SaveLoadTest extends EmulatorTest {
	@Test
	public void aSavedGameComesBackFromTheSlotList() throws Exception {
		toMenu();
		startFreeGame(1, 0);
		placeAt(7, 7);
		placeAt(3, 3);
		short[][] saved = new short[15][15];
		canvas.board.copyBoard(saved, canvas.board.getBoard());
		PauseMenuTest.pauseItem(3);
		waitState(9);
		// Moves from slot 0 to slot 1.
		press(-2);
		press(-5);
		// Slot 1 now holds a free-mode game, mode 0.
		assertEquals(0, canvas.board.getRecordMode(1));
		press(-7);
		waitState(3);
		PauseMenuTest.pauseItem(6);
		waitState(18);
		// From state 18, -7 goes to the main menu, where -6 had gone back to the game.
		press(-7);
		waitState(1);
		openMenuItem(2);
		waitState(9);
		// An empty slot reads -1.
		assertEquals("an empty slot", -1, canvas.board.getRecordMode(0));
		// The list opens on slot 1, the last one used, so -5 loads the saved game.
		assertEquals("the list keeps its place", 1, GameCanvas.pageIndex);
		press(-5);
		waitState(3);
		for (int col = 0; col < 15; col++) {
			for (int row = 0; row < 15; row++) {
				assertEquals(col + "," + row, saved[col][row], canvas.board.getBoard()[col][row]);
			}
		}
		assertEquals(canvas.board.humanPlayer, canvas.board.currentPlayer);
		assertEquals(1, canvas.board.currentPlayer.getStone());
		assertEquals(0, GameCanvas.gameMode);
	}
}
