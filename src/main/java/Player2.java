/**
 * number 1 is the human and 2 the computer; stone 1 is black and 2 white.
 */
public class Player2 {
	private int number;
	private int stone;

	/**
	 * Both values are stored as given, with no range check.
	 */
	public Player2(int number, int stone) {
		this.number = number;
		this.stone = stone;
	}

	public int getNumber() {
		return number;
	}

	public int getStone() {
		return stone;
	}

	/**
	 * The side is the stone the player holds.
	 */
	public int getType() {
		// Always equal to getStone.
		return stone;
	}
}
