/*
 * Holds two shared zzful instances built from the ':' and '*' characters, plus a per-instance
 * segments list that starts empty and can be changed.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzftk;
import com.google.android.gms.internal.ads.zzful;

import java.util.ArrayList;
import java.util.List;

public final class PathSegments {
  public static final zzful COLON_SPLITTER = zzful.c(zzftk.c(':'));

  public static final zzful STAR_SPLITTER = zzful.c(zzftk.c('*'));

  public final List segments = new ArrayList<>();

}
