/*
 * Pairs a key string with a value string in two final fields.
 */
package unnamed;

public class KeyValue {

  public final String key, value;

  public KeyValue(String key, String value) {

    this.key = key;
    this.value = value;
  }
}
