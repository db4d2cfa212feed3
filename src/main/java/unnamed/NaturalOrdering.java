/*
 * Comparator that orders values by their own compareTo; a() returns NaturalOrderingBase.INSTANCE.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfyd;

import java.io.Serializable;

public final class NaturalOrdering extends zzfyd implements Serializable {
  public static final NaturalOrdering INSTANCE = new NaturalOrdering();

  @Override public final zzfyd a() {
    return NaturalOrderingBase.INSTANCE;
  }

  /**
   * Both arguments must implement Comparable or the casts throw ClassCastException, and the
   * getClass() calls throw NullPointerException for a null argument before compareTo runs.
   */
  @SuppressWarnings("unchecked") @Override public final int compare(Object left, Object right) {
    Comparable left2 = (Comparable) left;
    Comparable right2 = (Comparable) right;
    left2.getClass();
    right2.getClass();
    return left2.compareTo(right2);
  }

  @Override public final String toString() {
    return "Ordering.natural()";
  }
}
