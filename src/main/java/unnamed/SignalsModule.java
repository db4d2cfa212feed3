/*
 * Builds a graph of zzhec providers in the constructor and hands out the last of them through a().
 * The context and the name each pass through zzhdq.a. The signal builder combines the context with
 * two providers from the parent, and the next three providers each pass through zzhdo.c. They are
 * built in dependency order, each taking earlier ones as inputs. a() calls b() on the final
 * provider and casts the result to zzfaa.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzckv;
import com.google.android.gms.internal.ads.zzeyv;
import com.google.android.gms.internal.ads.zzezt;
import com.google.android.gms.internal.ads.zzezv;
import com.google.android.gms.internal.ads.zzfaa;
import com.google.android.gms.internal.ads.zzfab;
import com.google.android.gms.internal.ads.zzfbn;
import com.google.android.gms.internal.ads.zzfes;
import com.google.android.gms.internal.ads.zzhdo;
import com.google.android.gms.internal.ads.zzhdq;
import com.google.android.gms.internal.ads.zzhec;

public final class SignalsModule implements zzeyv {
	public final SignalsModule self = this;

	public final ComponentParent parentComponent;

	public final zzhec applicationContext;

	public final zzhec packageName;

	public final zzhec signalBuilder;

	public final zzhec adSignalsFactory;

	public final zzhec signalProvider;

	public final zzhec signalsFactory;

	public SignalsModule(ComponentParent parent, Context context, String name, zzckv component) {
		parentComponent = parent;
		applicationContext = zzhdq.a(context);
		packageName = zzhdq.a(name);
		// Unlike the three after it, signalBuilder does not pass through zzhdo.c, and it must
		// exist before signalProvider, which takes it.
		signalBuilder = new zzfbn(applicationContext, ComponentParent.signalSourceProvider(parentComponent), ComponentParent.signalConfigProvider(parentComponent));
		adSignalsFactory = zzhdo.c(new zzezt(ComponentParent.signalSourceProvider(parentComponent)));
		signalProvider = zzhdo.c(new zzezv(applicationContext, ComponentParent.collectorProvider(parentComponent), ComponentParent.executorProvider(parentComponent), signalBuilder, adSignalsFactory, zzfes.a(), ComponentParent.settingsProvider(parentComponent)));
		// Comes last because it takes packageName, signalProvider and adSignalsFactory.
		signalsFactory = zzhdo.c(new zzfab(ComponentParent.executorProvider(parentComponent), applicationContext, packageName, signalProvider, adSignalsFactory, ComponentParent.settingsProvider(parentComponent), ComponentParent.requestInfoProvider(parentComponent)));
	}

	@Override
	public final zzfaa a() {
		return (zzfaa)signalsFactory.b();
	}
}
