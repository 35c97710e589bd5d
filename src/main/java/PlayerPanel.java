public class PlayerPanel extends AnimationPlayer {
	private GameView owner;
	private boolean selected;

	public PlayerPanel(AnimationData anu, GameView owner) {
		super(anu);
		this.owner = owner;
	}
	
	/**
	 * select reports through setPressed and deselect reports through setSelected. On GameBoardView
	 * both set the hidden flag.
	 */
	public boolean select() {
		selected = true;
		owner.setPressed(selected);
		return selected;
	}
	
	public boolean deselect() {
		selected = false;
		this.owner.setSelected(selected);
		return selected;
	}
	
	public byte getMode() {
		return owner.getMode();
	}
	
	public int getOffsetX() {
		return owner.getOffsetX();
	}
	
	public int getOffsetY() {
		return owner.getOffsetY();
	}
	
	public void setSize(int w, int h) {
		owner.setSize(w, h);
	}
}
