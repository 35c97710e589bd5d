/*
 * After toMenu the cursor rests on item 1, and the seven items wrap: two presses up reach item 6,
 * and one down returns to 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class MenuTest extends EmulatorTest {
	@Test
	public void soundOffLeadsToTheMenuWhoseItemsWrap() throws Exception {
		toMenu();
		assertFalse(canvas.soundOn);
		assertEquals(1, GameCanvas.menuCursor);
		press(-1);
		press(-1);
		assertEquals("up from the first item", 6, GameCanvas.menuCursor);
		press(-2);
		assertEquals("down from the last item", 0, GameCanvas.menuCursor);
	}
}
