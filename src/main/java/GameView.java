/**
 * Lets a PlayerPanel read position and mode from its owning view and report selection back.
 */
public interface GameView {
		int getOffsetX();
		int getOffsetY();
		byte getMode();
		void setSize(int w, int h);
		boolean setSelected(boolean flag);
		boolean setPressed(boolean flag);
}
