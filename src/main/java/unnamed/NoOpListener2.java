/*
 * Implements zzdbc with both callbacks left empty, so any zzbwa or zzfeh passed in is ignored. The
 * constructor also discards its zzctj argument.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbwa;
import com.google.android.gms.internal.ads.zzctj;
import com.google.android.gms.internal.ads.zzdbc;
import com.google.android.gms.internal.ads.zzfeh;

public final class NoOpListener2 implements zzdbc {
    public NoOpListener2(zzctj component) {
    }

    @Override // com.google.android.gms.internal.ads.zzdbc
    public final void G(zzbwa value) {
    }

    @Override // com.google.android.gms.internal.ads.zzdbc
    public final void W0(zzfeh value) {
    }
}
