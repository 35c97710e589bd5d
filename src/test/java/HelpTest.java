/*
 * Walks the help screen's four rows. -5 opens a row's pages, -4 turns them, -7 closes back to the
 * list, and -2 moves to the next row. The last -7 returns to the main menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HelpTest extends EmulatorTest {
	@Test
	public void everyRowOpensAndItsPagesTurn() throws Exception {
		toMenu();
		openMenuItem(4);
		waitState(14);
		// pages in rows 0..3
		int[] pages = {4, 1, 3, 1};
		for (int row = 0; row < 4; row++) {
			assertEquals(row, canvas.focusRow);
			press(-5);
			assertTrue(canvas.selectingPage);
			for (int page = 1; page < pages[row] + 1; page++) {
				press(-4);
			}
			if (row == 0) {
				// Four presses in row 0 end on page index 3.
				assertEquals(3, canvas.introPage);
			} else if (row == 2) {
				assertEquals(2, canvas.handBanPage);
			}
			press(-7);
			assertFalse(canvas.selectingPage);
			press(-2);
		}
		press(-7);
		waitState(1);
	}
}
