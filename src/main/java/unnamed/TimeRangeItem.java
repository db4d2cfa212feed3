/*
 * Immutable record of a type and flags, with an optional timestamp and order, plus comparators by
 * order and by type. Equality and hashing use the type alone. Two items of the same type are
 * therefore interchangeable as map keys or set members even when their timestamps differ.
 */
package unnamed;

import java.util.Comparator;

public final class TimeRangeItem {
	public final int type;
	public final long timestamp;
	public final boolean hasTimestamp;
	public final int order;
	public final boolean hasOrder;
	public final int flags;
	public final boolean valid;
	
	/**
	 * Sorts ascending by order. Items from the two-argument constructor all have order 0, so they
	 * compare equal to one another.
	 */
	public static final Comparator<TimeRangeItem> BY_ORDER = new Comparator<TimeRangeItem>() {
		public int compare(TimeRangeItem paramItem1, TimeRangeItem paramItem2) {
			return orderOf(paramItem1) - orderOf(paramItem2);
		}
	};
	public static final Comparator<TimeRangeItem> BY_TYPE = new Comparator<TimeRangeItem>() {
		public int compare(TimeRangeItem paramItem1, TimeRangeItem paramItem2) {
			return typeOf(paramItem1) - typeOf(paramItem2);
		}
	};
	
	/**
	 * Leaves timestamp and order at 0, with hasTimestamp and hasOrder false.
	 */
	public TimeRangeItem(int paramInt1, int paramInt2) {
		type = paramInt1;
		timestamp = 0;
		hasTimestamp = false;
		order = 0;
		hasOrder = false;
		flags = paramInt2;
		valid = true;
	}
	
	public TimeRangeItem(int paramInt1, long paramLong, int paramInt2, int paramInt3) {
		type = paramInt1;
		timestamp = paramLong;
		hasTimestamp = true;
		order = paramInt2;
		hasOrder = true;
		flags = paramInt3;
		valid = true;
	}
	
	public static int orderOf(TimeRangeItem paramItem) {
		return paramItem.order;
	}
	
	public static int typeOf(TimeRangeItem paramItem) {
		return paramItem.type;
	}
	
	public long getTimestamp() {
		return timestamp;
	}
	
	public int getFlags() {
		return flags;
	}

	public int getOrder() {
		return order;
	}
	
	@Override
	public boolean equals(Object paramObject) {
		if (!(paramObject instanceof TimeRangeItem))
			return false;
		return ((TimeRangeItem)paramObject).type == type;
	}

	public int getType() {
		return type;
	}
	
	@Override
	public int hashCode() {
		return type;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Prints timestamp, order and flags in hex, so an order of 16 shows as "10".
		sb.append("[")
		.append(TableTag.getName(type)).append(", ")
		.append(Long.toHexString(timestamp)).append(", ")
		.append(Integer.toHexString(order)).append(", ")
		.append(Integer.toHexString(flags)).append("]");
		return sb.toString();
	}
}
