/*
 * Wires up the providers that produce a zzenu. The constructor wraps the context, size and sender
 * with zzhdq.a, builds signal-source, collector and loader providers through zzhdo.c from
 * dependencies read off the ComponentParent, and finally feeds all of them into a zzenv. Each a()
 * call then returns whatever adRequestProvider.b() yields, cast to zzenu.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.zzcmd;
import com.google.android.gms.internal.ads.zzenn;
import com.google.android.gms.internal.ads.zzenu;
import com.google.android.gms.internal.ads.zzenv;
import com.google.android.gms.internal.ads.zzfby;
import com.google.android.gms.internal.ads.zzfca;
import com.google.android.gms.internal.ads.zzfcy;
import com.google.android.gms.internal.ads.zzfes;
import com.google.android.gms.internal.ads.zzhdo;
import com.google.android.gms.internal.ads.zzhdq;
import com.google.android.gms.internal.ads.zzhec;

public final class AdRequestComponent implements zzfca {
  public final AdRequestComponent self = this;
  public final ComponentParent component;
  public final zzhec contextProvider;
  public final zzhec sizeProvider;
  public final zzhec senderProvider;
  public final zzhec signalSourceProvider;
  public final zzhec collectorProvider;
  public final zzhec loaderProvider;
  public final zzhec adRequestProvider;

  public AdRequestComponent(
      ComponentParent component,
      Context context,
      String sender,
      zzq size,
      zzcmd config){
    this.component = component;
    // The three raw constructor values become zzhec-typed providers here so they can be passed
    // alongside the other providers below.
    this.contextProvider = zzhdq.a(context);
    this.sizeProvider = zzhdq.a(size);
    this.senderProvider = zzhdq.a(sender);
    this.signalSourceProvider = zzhdo.c(
            new zzenn(ComponentParent.getSignalSourceDependency(component)));
    this.collectorProvider = zzhdo.c(
            new zzfcy(ComponentParent.getCollectorDependency(component)));

     // Must come after signalSourceProvider and collectorProvider are assigned: their field values
     // are read here, and swapping the order would pass null into zzfby.
     this.loaderProvider = zzhdo.c(new zzfby(contextProvider,
            ComponentParent.getLoaderExecutorDependency(component),
            ComponentParent.getLoaderConfigDependency(component),
            this.signalSourceProvider, this.collectorProvider, zzfes.a()));
     // Assigned last because it reads loaderProvider and every other provider field built above.
     this.adRequestProvider = zzhdo.c(
             new zzenv(
                    contextProvider, sizeProvider, senderProvider, loaderProvider,
                    signalSourceProvider, collectorProvider,
                    ComponentParent.getRequestConfigDependency(component),
                    ComponentParent.getRequestClockDependency(component),
                    ComponentParent.getRequestVersionDependency(component)));
  }

  @Override
  public final zzenu a() {
    return (zzenu) adRequestProvider.b();
  }
}
