/*
 * Subclass of zzgkd built from a format object and a class. Its a(...) does not read its argument:
 * it builds a fresh zzgqt with u set to 0 and t set to the 32 bytes returned by zzglr.b(32). b
 * parses a zzgqw from bytes, and c does nothing.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzggz;
import com.google.android.gms.internal.ads.zzgkd;
import com.google.android.gms.internal.ads.zzglr;
import com.google.android.gms.internal.ads.zzgqs;
import com.google.android.gms.internal.ads.zzgqt;
import com.google.android.gms.internal.ads.zzgqw;
import com.google.android.gms.internal.ads.zzgve;
import com.google.android.gms.internal.ads.zzgvy;
import com.google.android.gms.internal.ads.zzgxw;

public final class KeyTemplateManager extends zzgkd {
    public final zzggz keyFormat;

    public KeyTemplateManager(zzggz zzggz, Class cls) {
        super(cls);
        this.keyFormat = zzggz;
    }

    @Override
    public final zzgxw a(zzgxw zzgxw) {
        zzgqw zzgqw = (zzgqw) zzgxw;
        zzgqs zzgqs = zzgqt.N();
        zzgqs.u(0);
        byte[] b = zzglr.b(32);
        // All 32 bytes are wrapped, from offset 0 to b.length.
        zzgqs.t(zzgve.E(b, 0, b.length));
        return (zzgqt) zzgqs.p();
    }

    @Override
    public final zzgxw b(zzgve zzgve) {
        return zzgqw.O(zzgve, zzgvy.a());
    }

    @Override
    public final void c(zzgxw zzgxw) {
    }
}
