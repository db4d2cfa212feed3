/*
 * Callback with two paths: b ignores its result, while a passes the throwable and the fixed tag
 * string to zzt.q().v.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzgax;

public final class ActiveViewErrorListener implements zzgax {

  public final String tag;

  public ActiveViewErrorListener(String tag) {
    // The tag is fixed; the argument is not used.
    this.tag = "ActiveViewListener.callActiveViewJs";
  }

  @Override
  public final void b(Object result) {
  }

  @Override
  public final void a(Throwable throwable) {
    zzt.q().v(throwable, tag);
  }
}
