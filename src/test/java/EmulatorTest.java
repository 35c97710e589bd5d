/*
 * Shared base for the UI tests. It boots the MIDlet once per class in a headless emulator and
 * drives its GameCanvas by calling keyPressed and keyReleased directly. Helpers poll the game's
 * static state fields with limits, so a stuck screen fails an assertion instead of hanging. toMenu
 * gets past the intro, openMenuItem and startFreeGame navigate the menus, placeAt moves the board
 * cursor, and waitResult waits for the end screen.
 */
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.microemu.app.Headless;

/**
 * Starts FiveLink once in MicroEmulator's headless mode (each test class runs in a JVM of its
 * own) and plays it through the canvas's key and pointer calls.
 */
public abstract class EmulatorTest {
	static GameCanvas canvas;

	@BeforeClass
	public static void startMidlet() throws Exception {
		Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "FiveLink"});
		// Gives startApp up to 200 × 50 ms = 10 s to create the canvas.
		for (int i = 0; i < 200 && (FiveLink.instance == null || FiveLink.instance.canvas == null); i++) {
			Thread.sleep(50);
		}
		canvas = FiveLink.instance.canvas;
	}

	static void frames(int count) throws InterruptedException {
		// Treats one game frame as 50 ms.
		Thread.sleep(50L * count);
	}

	/**
	 * Presses and releases a key once the game loop has taken the press.
	 */
	static void press(int keyCode) throws InterruptedException {
		canvas.keyPressed(keyCode);
		// Waits up to 100 × 10 ms for the loop to consume the press, then holds the key three
		// frames.
		for (int i = 0; i < 100 && KeyInput.pressed != 0; i++) {
			Thread.sleep(10);
		}
		frames(3);
		canvas.keyReleased(keyCode);
		frames(1);
	}

	static void waitFor(String what, Condition condition) throws Exception {
		// Up to 400 × 25 ms = 10 s.
		for (int i = 0; i < 400 && !condition.holds(); i++) {
			Thread.sleep(25);
		}
		// Checks once more so a timeout fails with the message.
		assertTrue(what, condition.holds());
	}

	static void waitState(final int expected) throws Exception {
		// The message is built at call time, so "was" shows the state when waiting began.
		waitFor("state " + expected + ", was " + GameCanvas.state, new Condition() {
			public boolean holds() {
				return GameCanvas.state == expected;
			}
		});
	}

	/**
	 * Sound prompt with sound off, then the logo and the cover, to the main menu.
	 */
	static void toMenu() throws Exception {
		waitFor("sound prompt keys", new Condition() {
			public boolean holds() {
				return GameCanvas.introState == 1;
			}
		});
		// -7 at the sound prompt leaves sound off.
		press(-7);
		waitFor("cover", new Condition() {
			public boolean holds() {
				return GameCanvas.introState == 3;
			}
		});
		press(-5);
		waitState(1);
	}

	static void openMenuItem(int item) throws Exception {
		while (GameCanvas.menuCursor != item) {
			// -1 moves up and -2 down; the comparison picks the direction, so the loop never
			// relies on wrapping.
			press(GameCanvas.menuCursor < item ? -2 : -1);
		}
		press(-5);
	}

	/**
	 * From the main menu's item 0: the free-mode setup, then the game loader to the board.
	 */
	static void startFreeGame(int side, int level) throws Exception {
		openMenuItem(0);
		waitState(10);
		// -3 picks black and -4 white.
		press(side == 2 ? -4 : -3);
		// Moves down to the level row; each -4 then raises the level by one.
		press(-2);
		for (int i = 0; i < level; i++) {
			press(-4);
		}
		press(-5);
		waitState(3);
	}

	/**
	 * The result screen once its movie has played and it takes keys.
	 */
	static void waitResult() throws Exception {
		waitState(5);
		waitFor("result panel shown", new Condition() {
			public boolean holds() {
				// The panel stays hidden until its movie has played.
				return !canvas.exchangePanel.hidden;
			}
		});
	}

	static int stones() {
		int count = 0;
		for (int col = 0; col < 15; col++) {
			for (int row = 0; row < 15; row++) {
				if (canvas.board.getBoard()[col][row] != 0) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Moves the cursor to the cell and fires.
	 */
	static void placeAt(int col, int row) throws InterruptedException {
		// Column first with -3/-4, then row with -1/-2.
		while (canvas.cursorCol != col) {
			press(canvas.cursorCol < col ? -4 : -3);
		}
		while (canvas.cursorRow != row) {
			press(canvas.cursorRow < row ? -2 : -1);
		}
		press(-5);
	}

	interface Condition {
		boolean holds();
	}
}
