/*
 * Singleton zzgwq check whose w accepts only the values 0, 1 and 2.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgwq;

public final class IdRangeFilter implements zzgwq {
    public static final zzgwq INSTANCE = new IdRangeFilter();

    @Override // com.google.android.gms.internal.ads.zzgwq
    public final boolean w(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
