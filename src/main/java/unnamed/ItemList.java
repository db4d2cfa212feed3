/*
 * Abstract item list whose of() returns a BatchedLogRequest over the given list, plus a builder
 * for a default ItemConfig.
 */
package unnamed;

import java.util.List;

public abstract class ItemList {

	public static ItemList of(List items) {
		return new BatchedLogRequest(items);
	}

	public abstract List getItems();

	public static ItemConfig createDefault() {
		return new ConfigBuilder().configure(Easing.DEFAULT).setFlag(true).build();
	}
}
