/*
 * Implements zzey without declaring any members of its own.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzey;

public final class NoOpListener implements zzey {
}
