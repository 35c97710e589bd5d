/*
 * Wraps a Vector as an append-only list: add appends, get reads by position, indexOf searches.
 */
import java.util.Vector;

/**
 * <p>Title: ObjectList</p>
 */
public class ObjectList {
	private Vector items = new Vector();

	public void add(Object obj) {
		items.addElement(obj);
	}

	public Object get(int index) {
		// Throws for an index outside 0 to size minus 1.
		return items.elementAt(index);
	}

	/**
	 * Compares with equals; −1 when absent.
	 */
	public int indexOf(Object obj) {
		return items.indexOf(obj);
	}
}
