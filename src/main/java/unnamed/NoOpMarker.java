/*
 * Final class that implements zzgwp and declares no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgwp;

public final class NoOpMarker implements zzgwp {
}
