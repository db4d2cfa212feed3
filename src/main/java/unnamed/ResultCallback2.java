/*
 * Implements zzgax: on success b casts the result to zzcgv and calls E0 with the stored request
 * and response objects, while a ignores failures. The zzdpj constructor argument is not kept.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcgv;
import com.google.android.gms.internal.ads.zzdpj;
import com.google.android.gms.internal.ads.zzfdu;
import com.google.android.gms.internal.ads.zzfdy;
import com.google.android.gms.internal.ads.zzgax;

public final class ResultCallback2 implements zzgax {
  public final zzfdu requestInfo;
  public final zzfdy responseInfo;

  public ResultCallback2(zzdpj adapter, zzfdu requestInfo, zzfdy responseInfo) {
    this.requestInfo = requestInfo;
    this.responseInfo = responseInfo;
  }

  @Override
  public final void b(Object result) {
    ((zzcgv) result).E0(requestInfo, responseInfo);
  }

  @Override
  public final void a(Throwable throwable) {
  }
}
