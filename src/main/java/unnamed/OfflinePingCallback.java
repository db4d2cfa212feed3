/*
 * Handles the result of an asynchronous request for the offline buffered ping database. On failure
 * it logs the throwable's message. On success it casts the result to SQLiteDatabase and hands it
 * to the zzfhx handler.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.gms.internal.ads.zzeep;
import com.google.android.gms.internal.ads.zzfhx;
import com.google.android.gms.internal.ads.zzgax;

public final class OfflinePingCallback implements zzgax {
    public final zzfhx handler;

    public OfflinePingCallback(zzeep owner, zzfhx handler) {
        this.handler = handler;
    }

    @Override // com.google.android.gms.internal.ads.zzgax
    public final void a(Throwable th) {
        zzcbn.d("Failed to get offline buffered ping database: ".concat(String.valueOf(th.getMessage())));
    }

    @Override // com.google.android.gms.internal.ads.zzgax
    public final void b(Object obj) {
        // An exception from the cast or from the handler is logged, not rethrown, so it never
        // reaches the caller of b. A null message is logged as the text "null".
        try {
            this.handler.a((SQLiteDatabase) obj);
        } catch (Exception e) {
            zzcbn.d("Error executing function on offline buffered ping database: ".concat(String.valueOf(e.getMessage())));
        }
    }
}
