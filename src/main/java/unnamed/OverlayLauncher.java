/*
 * Launches an ad overlay when a is invoked. It takes the ad result from dataFuture through
 * zzgbb.q, builds a zzj parameter object from video settings, device and request flags, notifies
 * the optional callback, then passes an AdOverlayInfoParcel built from request and placement
 * fields to zzm.a. The constructor only stores its arguments, which a reads and never changes.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.zzj;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbkf;
import com.google.android.gms.internal.ads.zzcbt;
import com.google.android.gms.internal.ads.zzcgv;
import com.google.android.gms.internal.ads.zzcyu;
import com.google.android.gms.internal.ads.zzdgy;
import com.google.android.gms.internal.ads.zzdhv;
import com.google.android.gms.internal.ads.zzdig;
import com.google.android.gms.internal.ads.zzefa;
import com.google.android.gms.internal.ads.zzfdu;
import com.google.android.gms.internal.ads.zzfea;
import com.google.android.gms.internal.ads.zzfeq;
import com.google.android.gms.internal.ads.zzgbb;

public final class OverlayLauncher implements zzdig {
   public final Context context;
   public final boolean hasVideo;
   public final zzcbt adConfig;
   public final zzfdu adRequest;
   public final ResultFuture dataFuture;
   public final zzcgv adWebView;
   public final zzfeq requestInfo;
   public final zzbkf videoSettings;
   public final zzefa overlayHelper;

   @Override
   public final void a(boolean onSlidings, Context dispatcher, zzcyu callback) {
      // The cast requires the future's result to be a zzdgy; any other type throws
      // ClassCastException.
      zzdgy adResult = (zzdgy)zzgbb.q(this.dataFuture);
      this.adWebView.F0(true);
      // videoSettings is read only when hasVideo is true; otherwise false, false and 0.0F are
      // used.
      boolean videoFlag = this.hasVideo ? this.videoSettings.e(false) : false;
      zzt.r();
      Context appContext = this.context;
      // The stored context is used only for this check; the overlay itself launches with the
      // dispatcher context passed to a.
      boolean contextFlag = com.google.android.gms.ads.internal.util.zzt.h(appContext);
      boolean videoEnabled = this.hasVideo ? this.videoSettings.d() : false;
      float videoValue = this.hasVideo ? this.videoSettings.a() : 0.0F;
      boolean requestFlag = this.adRequest.P;
      zzj overlayParams = new zzj(videoFlag, contextFlag, videoEnabled, videoValue, -1, onSlidings, requestFlag, false);
      // A null callback is allowed: e() is skipped, and the same null goes into the parcel.
      if (callback != null) {
         callback.e();
      }

      zzt.k();
      zzdhv overlayListener = adResult.j();
      zzcgv webView = this.adWebView;
      int orientation = this.adRequest.R;
      String placementId = this.adRequest.C;
      zzfea inPlacement = this.adRequest.t;
      String imp = inPlacement.b;
      String adSlot = inPlacement.a;
      zzfeq info = this.requestInfo;
      // overlayHelper goes into the parcel only when the request's j0 flag is true, otherwise
      // null.
      zzm.a(dispatcher, new AdOverlayInfoParcel(null, overlayListener, null, webView, orientation, this.adConfig, placementId, overlayParams, imp, adSlot, info.f, callback, this.adRequest.j0 ? this.overlayHelper : null), true);
   }

   public OverlayLauncher(Context context, zzcbt adConfig, ResultFuture dataFuture, zzfdu adRequest, zzcgv adWebView, zzfeq requestInfo, boolean hasVideo, zzbkf videoSettings, zzefa overlayHelper) {
      this.context = context;
      this.adConfig = adConfig;
      this.dataFuture = dataFuture;
      this.adRequest = adRequest;
      this.adWebView = adWebView;
      this.requestInfo = requestInfo;
      this.videoSettings = videoSettings;
      this.hasVideo = hasVideo;
      this.overlayHelper = overlayHelper;
   }
}
