/*
 * Relays events to holder and to owner.c cast to zzehr. V4 passes the response to zzehg.d, and N0
 * passes the View cast from ObjectWrapper.P0 to zzehg.e; both then call p(). C hands the error to
 * V2, and u calls p2 with 0 and the string.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbqa;
import com.google.android.gms.internal.ads.zzbrc;
import com.google.android.gms.internal.ads.zzefy;
import com.google.android.gms.internal.ads.zzehe;
import com.google.android.gms.internal.ads.zzehg;
import com.google.android.gms.internal.ads.zzehr;

public final class EmbeddedAdListener extends zzbrc {
  public final zzefy owner;
  public final zzehg holder;

  public EmbeddedAdListener(zzehg holder, zzefy owner, zzehe unused) {
    this.holder = holder;
    this.owner = owner;
  }

  @Override
  public final void V4(zzbqa rawAdsResponse) {
    zzehg.d(holder, rawAdsResponse);
    ((zzehr) owner.c).p();
  }

  @Override
  public final void C(zze errorCode) {
    ((zzehr) owner.c).V2(errorCode);
  }

  @Override
  public final void N0(IObjectWrapper bannerView) {
    zzehg.e(holder, (View) ObjectWrapper.P0(bannerView));
    ((zzehr) owner.c).p();
  }

  @Override
  public final void u(String unique) {
    ((zzehr) owner.c).p2(0, unique);
  }
}
