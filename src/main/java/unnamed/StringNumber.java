/*
 * Number that keeps its text exactly as given and parses it again on every conversion call;
 * equality and hashing use the string, so "1.0" and "1" are not equal.
 */
package unnamed;

import java.math.BigDecimal;

/** A {@link Number} that wraps the original string. */
public final class StringNumber extends Number {

  public final String value;

  public StringNumber(String value) {
    this.value = value;
  }

  @Override
  public double doubleValue() {
    return Double.parseDouble(value);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof StringNumber)) {
      return false;
    }
    StringNumber other = (StringNumber) obj;
    return value == other.value || value.equals(other.value);
  }

  @Override
  public float floatValue() {
    return Float.parseFloat(value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  /**
   * Tries int first, then long cast to its low 32 bits, then BigDecimal for decimals or exponents,
   * so "1.5" gives 1; text that none of these accepts throws NumberFormatException.
   */
  @Override
  public int intValue() {
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException e) {
      try {
        return (int) Long.parseLong(value);
      } catch (NumberFormatException e1) {
        return new BigDecimal(value).intValue();
      }
    }
  }

  @Override
  public long longValue() {
    try {
      return Long.parseLong(value);
    } catch (NumberFormatException e) {
      return new BigDecimal(value).longValue();
    }
  }

  @Override
  public String toString() {
    return value;
  }
}
