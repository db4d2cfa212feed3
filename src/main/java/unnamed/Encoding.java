package unnamed;

/**
 * A class that provides Encoding information.
 */
public final class Encoding {

  /**
   * Must be non-null; equals and hashCode both call methods on it.
   */
  public final String name;

  /**
   * A null name throws NullPointerException at construction.
   */
  public Encoding(String name) {
    if (name == null) {
      throw new NullPointerException("name is null");
    }
    this.name = name;
  }

  /**
   * Creates an {@code Encoding} from the {@code name}.
   *
   * @param name the {@code encoding name}
   * @return a {@code Encoding}
   */
  public static Encoding create(String name) {
    return new Encoding(name);
  }

  public String getName() {
    return this.name;
  }


  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other instanceof Encoding) {
      Encoding encoding = (Encoding) other;
      return this.name.equals(encoding.getName());
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Uses only name, so it agrees with equals: equal names give equal hashes.
    return this.name.hashCode() ^ 1000003;
  }

  @Override
  public String toString() {
    return "Encoding{name=\"" + name + "\"}";
  }
}
