/*
 * Implements zzgwp with no members of its own, adding no behaviour.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgwp;

public final class EmptyCallbackImpl implements zzgwp {
}
