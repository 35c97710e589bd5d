/*
 * Places one stone and finds two on the board, and one undo clears both; a second undo then raises
 * the notice that the next key clears.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UndoTest extends EmulatorTest {
	@Test
	public void undoTakesBothStonesThenShowsTheNotice() throws Exception {
		toMenu();
		startFreeGame(1, 0);
		placeAt(7, 7);
		assertEquals(2, stones());
		press(-7);
		assertEquals(0, stones());
		assertFalse(canvas.board.isUndoUsed());
		press(-7);
		assertTrue("nothing to undo", canvas.board.isUndoUsed());
		// Key -5 only dismisses the notice here, so the stone count stays 0.
		press(-5);
		assertFalse("the next key dismisses the notice", canvas.board.isUndoUsed());
		assertEquals("and places nothing", 0, stones());
	}
}
