/*
 * Callback for a future's outcome. On failure the throwable is passed with a fixed label to
 * zzt.q().v, but only when the boolean read for zzbdc.a5 is true. On success the result is cast to
 * zzcgv and handed to the adWebView holder, then a future and a session are fetched: the future
 * gets the session when both exist, is cancelled when only the session is missing, and nothing
 * happens when the future is null.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzccf;
import com.google.android.gms.internal.ads.zzcgv;
import com.google.android.gms.internal.ads.zzdkf;
import com.google.android.gms.internal.ads.zzflf;
import com.google.android.gms.internal.ads.zzgax;

public final class OmidDisplayCallback implements zzgax {
   public final zzdkf adWebView;
   public final String adVendor;

   @Override
   public final void a(Throwable t) {
      zzbcu flag = zzbdc.a5;
      if ((Boolean)zzba.c().a(flag)) {
         zzt.q().v(t, "omid native display exp");
      }

   }

   @Override
   public final void b(Object obj) {
      // A result of another type throws ClassCastException here.
      zzcgv webView = (zzcgv)obj;
      zzdkf.P(this.adWebView).t(webView);
      zzdkf manager = this.adWebView;
      zzccf future = zzdkf.P(manager).c0();
      zzflf session = manager.R(this.adVendor, true);
      if (session != null && future != null) {
         future.c(session);
      } else {
         if (future != null) {
            // cancel(false) does not interrupt a running task.
            future.cancel(false);
         }

      }
   }

   // The vendor name is fixed; the passed one is ignored.
   public OmidDisplayCallback(zzdkf adWebView, String vendor, boolean enabled) {
      this.adWebView = adWebView;
      this.adVendor = "Google";
   }
}
