/**
 * <p>Title: KeyValueStore</p>
 */
public class KeyValueStore {
	/**
	 * keys and values are parallel lists: a key and its value share one index.
	 */
	public ObjectList keys;
	public ObjectList values;

	public KeyValueStore() {
		this.keys = new ObjectList();
		this.values = new ObjectList();
	}

	public synchronized int indexOf(Object obj) {
		return this.keys.indexOf(obj);
	}

	/**
	 * A duplicate key returns false and keeps the old value.
	 */
	public synchronized boolean add(Object obj1, Object obj2) {
		boolean flag = false;
		int i = this.indexOf(obj1);
		// 仅在键不存在时添加
		if (i < 0) {
			this.keys.add(obj1);
			this.values.add(obj2);
			flag = true;
		}
		return flag;
	}

	/**
	 * Returns null for a missing key and for a stored null value alike.
	 */
	public synchronized Object get(Object obj) {
		Object result = null;
		int i = this.indexOf(obj);
		if (i >= 0) {
			result = this.values.get(i);
		}
		return result;
	}
}
