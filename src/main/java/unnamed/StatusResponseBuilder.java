/*
 * Builder in which statusCode is required and message is optional. initBits becomes 1 only when b
 * sets the status code, and c throws IllegalStateException otherwise.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfse;
import com.google.android.gms.internal.ads.zzfsf;

public final class StatusResponseBuilder extends zzfse {
  public String message;
  public int statusCode;
  public byte initBits;

  @Override public final zzfse a(String str) {
    this.message = str;
    return this;
  }

  @Override public final zzfse b(int i) {
    this.statusCode = i;
    initBits = 1;
    return this;
  }

  @Override public final zzfsf c() {
    if (initBits == 1) {
      return new StatusResponse(statusCode, message,  null);
    }
    throw new IllegalStateException("Missing required properties: statusCode");
  }
}
