/*
 * Keeps only a weak reference to its target; when a is called, it does nothing if the target has
 * been collected, otherwise it calls a() on zzdjh.C(target).
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbkd;
import com.google.android.gms.internal.ads.zzdjf;
import com.google.android.gms.internal.ads.zzdjh;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakSignalListener implements zzbkd {
  public final WeakReference<zzdjh> targetRef;

  public WeakSignalListener(zzdjh target, zzdjf signature) {
    this.targetRef = new WeakReference<>(target);
  }

  @Override
  public final void a(Object nothing, Map map) {
    zzdjh target = targetRef.get();
    if (target == null) {
      return;
    }
    zzdjh.C(target).a();
  }
}
