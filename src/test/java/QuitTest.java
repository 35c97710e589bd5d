/*
 * Walks the quit prompt, menu item 6. -6 there returns to the menu, and -5 reopens the prompt
 * since the cursor stayed put. -7 shows the quit picture, and a second -7 ends the MIDlet, seen
 * when its emulator context disappears.
 */
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class QuitTest extends EmulatorTest {
	@Test
	public void thePromptsKeysThenTheQuitPictureEndsTheMidlet() throws Exception {
		toMenu();
		openMenuItem(6);
		waitState(16);
		press(-6);
		waitState(1);
		press(-5);
		waitState(16);
		press(-7);
		waitState(17);
		assertNotNull(canvas.quitImage);
		assertNotNull(MIDletBridge.getMIDletContext(FiveLink.instance));
		press(-7);
		waitFor("the MIDlet ended", new Condition() {
			public boolean holds() {
				return MIDletBridge.getMIDletContext(FiveLink.instance) == null;
			}
		});
	}
}
