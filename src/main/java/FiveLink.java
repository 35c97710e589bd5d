/*
 * Starts the game as a MIDlet. The constructor publishes itself through the static instance, which
 * quitApp uses. The MIDP pause and resume calls are forwarded to the single GameCanvas that
 * startApp makes.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * <p>Title: 五子棋 MIDlet</p>
 * <p>Description: 启动入口, 创建唯一的GameCanvas</p>
 */
public class FiveLink extends MIDlet {
	public static FiveLink instance;

	GameCanvas canvas;

	public FiveLink() {
		instance = this;
	}

	/**
	 * The first call creates the canvas; a later one, after pauseApp, resumes it.
	 */
	protected void startApp() {
		if (canvas == null) {
			canvas = new GameCanvas(this);
			Display.getDisplay(this).setCurrent(canvas);
		} else {
			canvas.onSystemResume();
		}
	}

	protected void pauseApp() {
		// Relies on startApp having created the canvas first.
		canvas.pauseGame();
	}

	protected void destroyApp(boolean unconditional) {
	}

	// 退出程序
	public static void quitApp() {
		instance.destroyApp(true);
		instance.notifyDestroyed();
	}
}
