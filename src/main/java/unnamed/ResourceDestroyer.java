/*
 * Callback whose success path casts the value to zzcgv and calls destroy; the source and any
 * Throwable are ignored.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcgv;
import com.google.android.gms.internal.ads.zzdpj;
import com.google.android.gms.internal.ads.zzgax;

public final class ResourceDestroyer implements zzgax {
	public ResourceDestroyer(zzdpj source) {
	}

	@Override
	public final void a(Throwable th) {
	}

	@Override
	public final void b(Object obj) {
		((zzcgv) obj).destroy();
	}
}
