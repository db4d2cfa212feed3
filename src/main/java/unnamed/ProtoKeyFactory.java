/*
 * A zzgkd subclass whose overrides work on zzgsk values. a builds a zzgsh from a zzgsk through the
 * builder returned by zzgsh.N(), b obtains a zzgsk from a zzgve through zzgsk.P, and c only casts
 * its argument.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzghj;
import com.google.android.gms.internal.ads.zzgkd;
import com.google.android.gms.internal.ads.zzgsg;
import com.google.android.gms.internal.ads.zzgsh;
import com.google.android.gms.internal.ads.zzgsk;
import com.google.android.gms.internal.ads.zzgve;
import com.google.android.gms.internal.ads.zzgvy;
import com.google.android.gms.internal.ads.zzgxw;

public final class ProtoKeyFactory extends zzgkd {
  public final zzghj keyFormat;

  public ProtoKeyFactory(zzghj keyFormat, Class protoKeyClass) {
    super(protoKeyClass);
    this.keyFormat = keyFormat;
  }

  @Override public final zzgxw a(zzgxw format) {
    zzgsk castedFormat = (zzgsk) format;
    zzgsg keyBuilder = zzgsh.N();
    keyBuilder.t(castedFormat);
    keyBuilder.u(0);
    return (zzgsh) keyBuilder.p();
  }

  @Override
  public final zzgxw b(zzgve byteString) {
    return zzgsk.P(byteString, zzgvy.a());
  }

  @Override
  public final void c(zzgxw format) {
    // The cast throws ClassCastException for any argument that is not a zzgsk, and that cast is
    // this method's only effect.
    zzgsk castedFormat = (zzgsk) format;
  }
}
