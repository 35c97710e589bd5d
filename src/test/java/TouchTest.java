/*
 * Checks that a tap at (10, 310) leads to state 4 and a tap at (230, 310) back to state 3.
 */
import org.junit.Test;

public class TouchTest extends EmulatorTest {
	@Test
	public void tapsInTheBottomCornersActAsSoftKeys() throws Exception {
		toMenu();
		startFreeGame(1, 0);
		canvas.pointerPressed(10, 310);
		waitState(4);
		canvas.pointerPressed(230, 310);
		waitState(3);
	}
}
