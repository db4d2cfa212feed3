/*
 * Listener subclass whose constructor ignores its argument and whose single override does nothing
 * with the error it receives.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzcz;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzdwn;

public final class NoOpAdListener extends zzcz {
   public NoOpAdListener(zzdwn source) {
   }

   public final void Z5(zze error) {
   }
}
