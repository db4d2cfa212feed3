/*
 * Immutable holder whose a() always returns the same wrapped object, with value-based equality,
 * hashing and a Suppliers.ofInstance(...) string form.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzif;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements Serializable, zzif {
  public final Object value;

  public InstanceSupplier(Object instance) {
    this.value = instance;
  }

  @Override
  public Object a() {
    return this.value;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof InstanceSupplier)) {
      return false;
    }

    InstanceSupplier that = (InstanceSupplier) obj;
    Object thatValue = that.value;

    return ((this.value == thatValue) || this.value.equals(thatValue));
  }

  @Override
  public int hashCode() {
    // Hashing a one-element array gives 31 plus the value's hash code, or 31 for null.
    return Arrays.hashCode(new Object[] { value });
  }

  @Override
  public String toString() {
    String description = value.toString();
    // The 22 extra chars are exactly the 21 of "Suppliers.ofInstance(" plus the closing
    // parenthesis.
    StringBuilder result = new StringBuilder(22 + description.length());
    result.append("Suppliers.ofInstance(");
    result.append(description);
    result.append(")");
    return result.toString();
  }
}
