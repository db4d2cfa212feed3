/*
 * Empty final class that implements zzbd and declares no members.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.zzbd;

public final class NoOpCallback2 implements zzbd {
}
