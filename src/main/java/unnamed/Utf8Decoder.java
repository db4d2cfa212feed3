/*
 * Static helpers that decode one UTF-8 sequence, given as separate signed bytes, into UTF-16 chars
 * at dest[destOffset], throwing zzhr on malformed input. The callers pick the helper from the lead
 * byte.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzhr;

public abstract class Utf8Decoder {

  /**
   * Java bytes are signed, so 0x00 to 0x7F are exactly the values from 0 upward.
   */
  public static boolean isOneByte(byte b) {
    return b >= 0;
  }

  /**
   * Continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so any larger value can't be
   * one.
   */
  public static boolean isInvalidTrailingByte(byte b) {
    return b > -65;
  }

  public static void decodeTwoByte(byte b1, byte b2, char[] dest, int destOffset) throws zzhr {
    // -62 is 0xC2; leads 0xC0 and 0xC1 would encode overlong ASCII. For example, 0xC3 0xA9 gives
    // (0x03 << 6) | 0x29 = 0xE9.
    if (b1 < -62 || isInvalidTrailingByte(b2)) {
      throw new zzhr("Protocol message had invalid UTF-8.");
    }
    dest[destOffset] = (char) (((b1 & 0x1F) << 6) | (b2 & 0x3F));
  }

  public static void decodeThreeByte(byte b1, byte b2, byte b3, char[] dest, int destOffset)
      throws zzhr {
    // Lead 0xE0 with a second byte below 0xA0 would be overlong, and lead 0xED with a second byte
    // of 0xA0 or more would encode a surrogate.
    if (isInvalidTrailingByte(b2)
        || (b1 == (byte) 0xE0 && b2 < (byte) 0xA0)
        || (b1 == (byte) 0xED && b2 >= (byte) 0xA0)
        || isInvalidTrailingByte(b3)) {
      throw new zzhr("Protocol message had invalid UTF-8.");
    }
    dest[destOffset] =
        (char) (((b1 & 0x0F) << 12) | ((b2 & 0x3F) << 6) | (b3 & 0x3F));
  }

  public static void decodeFourByte(
      byte b1, byte b2, byte b3, byte b4, char[] dest, int destOffset) throws zzhr {
    // Range check
    if (isInvalidTrailingByte(b2)
        || ((b1 << 28) + (b2 + 0x70)) >> 30 != 0
        || isInvalidTrailingByte(b3)
        || isInvalidTrailingByte(b4)) {
      throw new zzhr("Protocol message had invalid UTF-8.");
    }

    int codepoint = ((b1 & 0x07) << 18) | ((b2 & 0x3F) << 12) | ((b3 & 0x3F) << 6) | (b4 & 0x3F);
    // 55232 == 0xD800 - (0x10000 >>> 10)
    dest[destOffset] = (char) ((codepoint >>> 10) + 55232);
    // For U+1F600, the high char is 0x7D + 55232 = 0xD83D and the low char is 0x200 + 0xDC00 =
    // 0xDE00.
    dest[destOffset + 1] = (char) ((codepoint & 0x03FF) + Character.MIN_LOW_SURROGATE);
  }
}
