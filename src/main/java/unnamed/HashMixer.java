package unnamed;

/**
 * Base hashing class that provides mixers for hash values.
 */
public abstract class HashMixer {
  private static final int C1 = 0xcc9e2d51;
  private static final int C2 = 0x1b873593;

  /**
   * This is the k1 mixing step of 32-bit MurmurHash3. Int multiplication wraps on overflow.
   */
  public static int mixK1(int k1) {
    k1 *= C1;
    k1 = Integer.rotateLeft(k1, 15);
    k1 *= C2;
    return k1;
  }
}
