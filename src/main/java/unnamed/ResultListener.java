/*
 * Success callback that casts the result to zzctr and calls q(); the failure callback a does
 * nothing.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzctr;
import com.google.android.gms.internal.ads.zzctz;
import com.google.android.gms.internal.ads.zzgax;

public final class ResultListener implements zzgax {
    public ResultListener(zzctz listener) {
    }

    @Override
    public final void a(Throwable throwable) {
    }

    @Override
    public final void b(Object object) {
        ((zzctr) object).q();
    }
}
