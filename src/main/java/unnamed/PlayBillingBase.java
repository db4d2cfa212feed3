/*
 * Abstract base type that adds no members to the zzdy class it extends.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzdy;

public abstract class PlayBillingBase extends zzdy {}
