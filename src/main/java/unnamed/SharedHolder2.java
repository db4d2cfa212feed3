/*
 * Keeps one zzcoa, created when the class loads, and returns it from getInstance.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcoa;

public abstract class SharedHolder2 {
  public static final zzcoa instance = new zzcoa();

  public static zzcoa getInstance() {
    return instance;
  }
}
