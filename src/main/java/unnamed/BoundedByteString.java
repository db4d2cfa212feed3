package unnamed;

import com.google.android.gms.internal.ads.zzgve;

/**
 * A byte string backed by a sub-range of a byte array.
 */
public final class BoundedByteString extends ByteStringBase {

  public final int offset;
  public final int length;

  /**
   * Creates a {@code BoundedByteString} backed by the sub-range of given array, without
   * copying.
   *
   * @param bytes array to wrap
   * @param offset index to first byte to use in bytes
   * @param length number of bytes to use from bytes
   */
  public BoundedByteString(byte[] bytes, int offset, int length) {
    super(bytes);
    // The range from offset to offset + length is checked against the array length before the
    // fields are stored.
    zzgve.y(offset, offset + length, bytes.length);

    this.offset = offset;
    this.length = length;
  }

  @Override
  public final int l() {
    return length;
  }

  @Override
  public final byte i(int index) {
    // No range check. With offset 4 and length 3, index 0 reads bytes[4] and index 2 reads
    // bytes[6]. Index 3 would read bytes[7], outside this sub-range.
    return bytes[offset + index];
  }

  @Override
  public final byte g(int index) {
    // The array access alone does not check the index against this sub-range.
    zzgve.H(index, length);
    return bytes[offset + index];
  }

  @Override
  public final int getBytesOffset() {
    return offset;
  }

  @Override
  public final void m(byte[] target, int srcOffset, int targetOffset, int numberToCopy) {
    // srcOffset is relative to the sub-range. Only System.arraycopy checks the bounds, and it
    // checks against the whole array.
    System.arraycopy(bytes, offset + srcOffset, target, targetOffset, numberToCopy);
  }

}
