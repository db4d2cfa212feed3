package unnamed;

import com.google.android.gms.internal.ads.zzgwy;

import java.nio.ByteBuffer;

public abstract class Utf8Processor {
  /**
   * Checks if the given byte array slice is a well-formed UTF-8 byte sequence.
   */
  public final boolean isValidUtf8(byte[] bytes, int index, int limit) {
    // Validation starts from state 0. A result of 0 means no multi-byte sequence was left open at
    // the end.
    return partialIsValidUtf8(0, bytes, index, limit) == 0;
  }

  /**
   * Decodes the given byte range of the buffer to a {@link String}.
   */
  public static final String decodeUtf8(
          ByteBuffer buffer, int index, int size) throws zzgwy {
    // Bitwise OR combines the sign bits so any negative value fails the check.
    if ((buffer.limit() - index - size | (index | size)) < 0) {
      throw new ArrayIndexOutOfBoundsException(String.format("buffer limit=%d, index=%d, limit=%d",
              buffer.limit(), index, size));
    }
    int offset = index;
    final int limit = offset + size;

    // Each input byte yields at most one char, and a 4-byte sequence yields two. So size chars
    // always suffice, and resultPos marks the used length.
    char[] resultArr = new char[size];
    int resultPos = 0;
    // Fast path: copy leading single-byte characters until the first multi-byte lead.
    while (offset < limit) {
      byte b = buffer.get(offset);
      if (!Utf8Bytes.isOneByte(b)) {
        break;
      }
      offset++;
      resultArr[resultPos++] = (char) b;
    }

    while (offset < limit) {
      byte byte1 = buffer.get(offset++);
      if (Utf8Bytes.isOneByte(byte1)) {
        resultArr[resultPos++] = (char) byte1;
        // Consume the following run of single-byte characters.
        while (offset < limit) {
          byte b = buffer.get(offset);
          if (!Utf8Bytes.isOneByte(b)) {
            break;
          }
          offset++;
          resultArr[resultPos++] = (char) b;
        }
      } else if (Utf8Bytes.isTwoBytes(byte1)) {
        if (offset >= limit) {
          throw zzgwy.d();
        }
        Utf8Bytes.decodeTwoBytes(byte1, /* byte2 */ buffer.get(offset++),
                resultArr, resultPos++);
      } else if (Utf8Bytes.isThreeBytes(byte1)) {
        // A three-byte lead needs two more bytes, so offset must be at most limit - 2. The
        // four-byte check below requires at most limit - 3.
        if (offset >= limit - 1) {
          throw zzgwy.d();
        }
        Utf8Bytes.decodeThreeBytes(byte1,
                /* byte2 */ buffer.get(offset++),
                /* byte3 */ buffer.get(offset++),
                resultArr, resultPos++);
      } else {
        if (offset >= limit - 2) {
          throw zzgwy.d();
        }
        Utf8Bytes.decodeFourBytes(byte1,
                /* byte2 */ buffer.get(offset++),
                /* byte3 */ buffer.get(offset++),
                /* byte4 */ buffer.get(offset++),
                resultArr, resultPos++);
        // 4-byte case requires two chars.
        resultPos++;
      }
    }
    return new String(resultArr, 0, resultPos);
  }

  /**
   * Validates the given byte range starting from the given state; a result of 0 means complete.
   */
  public abstract int partialIsValidUtf8(int state, byte[] bytes, int index, int limit);

  /**
   * Decodes a string of given length from the given byte array starting at given index.
   */
  public abstract String decodeSegment(byte[] bytes, int offset, int length);
}
