/*
 * Holds a zzgxw schema, an info string and an objects array, and decodes a flags integer from the
 * start of info that isProto2 and getSyntax read.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgxw;

public final class ProtoMessageInfo implements MessageInfo {
  public final zzgxw schema;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public ProtoMessageInfo(zzgxw schema, String info, Object[] objects) {
    this.schema = schema;
    this.info = info;
    this.objects = objects;

    // info must be non-empty. A char below 0xD800 is the whole value. Otherwise each char at or
    // above 0xD800 adds its low 13 bits, 13 bits higher each time, until a smaller char ends it.
    // Example: 0xD801 then 0x0002 gives 1 | (2 << 13) = 16385.
    char c = info.charAt(0);
    if (c < 0xD800) {
      this.flags = c;
    } else {
      int result = c & 0x1FFF;
      int k = 13;
      int offset = 1;
      while ((c = info.charAt(offset++)) >= 0xD800) {
        result |= (c & 0x1FFF) << k;
        k += 13;
      }
      this.flags = result | (c << k);
    }
  }

  @Override
  public final zzgxw getSchema() {
    return schema;
  }

  @Override
  public final boolean isProto2() {
    return (flags & 0x1) == 0x1;
  }

  @Override
  public final int getSyntax() {
    // Bit 0 wins: flags 5 gives 1, flags 4 gives 3, flags 0 gives 2.
    return (flags & 0x1) != 0
        ? 1
        : (flags & 0x4) == 0x4
            ? 3
            : 2;
  }

  public final String getInfo() {
    return info;
  }

  public final Object[] getObjects() {
    return objects;
  }
}
