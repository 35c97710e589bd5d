/**
 * A board cell: x is the first board index, y the second.
 */
public class Point {
	/**
	 * Public and mutable, so a holder can change it in place.
	 */
	public int x;
	public int y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
