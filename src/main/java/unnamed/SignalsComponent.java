/*
 * Wires Google Mobile Ads SDK internal providers into a component that produces zzevb objects, a
 * zzfiu and a zzfkh. The constructor builds every zzhec field once from config and from providers
 * exposed by ComponentParent's static getters on parent, and each later field takes earlier ones
 * as inputs. a() hands nine of those fields, as zzhdo.a references, to zzeyk.a. b() instead
 * constructs twelve tasks itself on each call. Both use createBuildInfo and createRequestInfo, and
 * c() and d() return the b() value of futureProvider and signalsProvider.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.gms.internal.ads.zzaxs;
import com.google.android.gms.internal.ads.zzaye;
import com.google.android.gms.internal.ads.zzbcn;
import com.google.android.gms.internal.ads.zzbtt;
import com.google.android.gms.internal.ads.zzcak;
import com.google.android.gms.internal.ads.zzcal;
import com.google.android.gms.internal.ads.zzcan;
import com.google.android.gms.internal.ads.zzcaw;
import com.google.android.gms.internal.ads.zzcca;
import com.google.android.gms.internal.ads.zzcjm;
import com.google.android.gms.internal.ads.zzcjz;
import com.google.android.gms.internal.ads.zzcnq;
import com.google.android.gms.internal.ads.zzcns;
import com.google.android.gms.internal.ads.zzcnu;
import com.google.android.gms.internal.ads.zzcnw;
import com.google.android.gms.internal.ads.zzcny;
import com.google.android.gms.internal.ads.zzcoa;
import com.google.android.gms.internal.ads.zzdsm;
import com.google.android.gms.internal.ads.zzdso;
import com.google.android.gms.internal.ads.zzdsq;
import com.google.android.gms.internal.ads.zzdss;
import com.google.android.gms.internal.ads.zzdst;
import com.google.android.gms.internal.ads.zzdtp;
import com.google.android.gms.internal.ads.zzeta;
import com.google.android.gms.internal.ads.zzeuy;
import com.google.android.gms.internal.ads.zzevb;
import com.google.android.gms.internal.ads.zzevv;
import com.google.android.gms.internal.ads.zzevw;
import com.google.android.gms.internal.ads.zzevz;
import com.google.android.gms.internal.ads.zzewp;
import com.google.android.gms.internal.ads.zzewr;
import com.google.android.gms.internal.ads.zzeww;
import com.google.android.gms.internal.ads.zzexa;
import com.google.android.gms.internal.ads.zzexc;
import com.google.android.gms.internal.ads.zzexe;
import com.google.android.gms.internal.ads.zzexg;
import com.google.android.gms.internal.ads.zzexm;
import com.google.android.gms.internal.ads.zzexo;
import com.google.android.gms.internal.ads.zzexq;
import com.google.android.gms.internal.ads.zzexw;
import com.google.android.gms.internal.ads.zzexy;
import com.google.android.gms.internal.ads.zzexz;
import com.google.android.gms.internal.ads.zzeya;
import com.google.android.gms.internal.ads.zzeyb;
import com.google.android.gms.internal.ads.zzeyc;
import com.google.android.gms.internal.ads.zzeyd;
import com.google.android.gms.internal.ads.zzeye;
import com.google.android.gms.internal.ads.zzeyf;
import com.google.android.gms.internal.ads.zzeyg;
import com.google.android.gms.internal.ads.zzeyi;
import com.google.android.gms.internal.ads.zzeyj;
import com.google.android.gms.internal.ads.zzeyk;
import com.google.android.gms.internal.ads.zzeyp;
import com.google.android.gms.internal.ads.zzeyr;
import com.google.android.gms.internal.ads.zzeyt;
import com.google.android.gms.internal.ads.zzfhp;
import com.google.android.gms.internal.ads.zzfio;
import com.google.android.gms.internal.ads.zzfiu;
import com.google.android.gms.internal.ads.zzfiw;
import com.google.android.gms.internal.ads.zzfix;
import com.google.android.gms.internal.ads.zzfkh;
import com.google.android.gms.internal.ads.zzfki;
import com.google.android.gms.internal.ads.zzfwz;
import com.google.android.gms.internal.ads.zzgbl;
import com.google.android.gms.internal.ads.zzhdj;
import com.google.android.gms.internal.ads.zzhdo;
import com.google.android.gms.internal.ads.zzhds;
import com.google.android.gms.internal.ads.zzhdt;
import com.google.android.gms.internal.ads.zzhdx;
import com.google.android.gms.internal.ads.zzhdz;
import com.google.android.gms.internal.ads.zzhea;
import com.google.android.gms.internal.ads.zzhec;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class SignalsComponent extends zzevw {

  public final SignalsComponent self = this;
  /**
   * Every method reaches the context, executor, scheduler, config, signal-source and monitor
   * providers through ComponentParent's static getters on this object.
   */
  public final ComponentParent parent;
  /**
   * Its getters a(), b(), c(), d() and f() supply the int flag, PackageInfo, strings and list that
   * the factories read at call time, so each call sees the config's current values.
   */
  public final zzexz config;

  // Providers for the signal sources and their dependencies
  public final zzhec signalsProvider;
  public final zzhec signalCollector;
  public final zzhec bundleCollector;
  public final zzhec requestCollector;
  public final zzhec requestBuilder;
  public final zzhec adRequestFactory;
  public final zzhec signalLoader;
  public final zzhec timeoutLoader;
  public final zzhec infoLoader;
  public final zzhec contentProvider;
  public final zzhec networkProvider;
  public final zzhec cacheProvider;
  public final zzhec deviceProvider;
  public final zzhec pipelineProvider;
  public final zzhec pipelineFactory;
  public final zzhec tokenProvider;
  public final zzhec gmsSignalsProvider;
  public final zzhec buildUrlProvider;
  public final zzhec httpProvider;
  public final zzhec preProcessProvider;
  public final zzhec signalSourceMap;
  public final zzhec signalTaskProvider;
  public final zzhec futureBuilder;
  public final zzhec futureFactory;
  public final zzhec futureProvider;

  /**
   * The zzcjz argument is not stored. Assignment order matters: Java rejects reading a blank final
   * field before it is assigned, so each field must come after the fields it takes as input.
   */
  public SignalsComponent(ComponentParent parent, zzexz config, zzcjz adapter) {
    this.parent = parent;
    this.config = config;

    // Provide signal sources
    zzhec dispatcher = ComponentParent.getDispatcherProvider(parent);
    // The zzfkh obtained from this provider's b() is passed into both zzevb builds and returned by
    // d().
    this.signalsProvider = zzhdo.c(new zzfki(dispatcher));

    // Three collectors built from config: all three feed requestBuilder, signalCollector also
    // feeds timeoutLoader, and bundleCollector also feeds pipelineProvider.
    this.signalCollector = new zzeyb(config);
    this.requestCollector = new zzeyc(config);
    this.bundleCollector = new zzeye(config);

    // Each sub-provider gets its own zzfhp.a() value and its own lookups of the parent's executor,
    // scheduler and config providers rather than shared locals.
    zzcny clock = RequestSignalHolder.getInstance();
    zzhec executor = ComponentParent.getExecutorProvider(parent);
    zzhec timeout = ComponentParent.getSchedulerProvider(parent);
    zzfhp adapterObj = zzfhp.a();
    this.requestBuilder = new zzevv(clock, executor, timeout, adapterObj,
        signalCollector, requestCollector, bundleCollector);

    // Built before the loaders because signalLoader, timeoutLoader, contentProvider,
    // pipelineProvider and pipelineFactory all take it.
    this.adRequestFactory = new zzeya(config);

    zzcjm loader = SharedInstanceHolder2.getInstance();
    zzhec executorLoader = ComponentParent.getExecutorProvider(parent);
    zzfhp adapterLoader = zzfhp.a();
    this.signalLoader = new zzewr(loader, executorLoader, adRequestFactory, adapterLoader);

    zzcny timeoutClock = RequestSignalHolder.getInstance();
    zzhec timeoutExecutor = ComponentParent.getExecutorProvider(parent);
    zzhec timeoutContext = ComponentParent.getConfigProvider(parent);
    zzhec timeoutSignal = ComponentParent.getSchedulerProvider(parent);
    zzfhp timeoutAdapter = zzfhp.a();
    this.timeoutLoader = new zzexc(timeoutClock, signalCollector, timeoutExecutor, timeoutContext,
        timeoutSignal, timeoutAdapter, adRequestFactory);

    zzcns infoSdkLoader = InfoSignalHolder.getInstance();
    zzfhp infoAdapter = zzfhp.a();
    zzhec infoExecutor = ComponentParent.getExecutorProvider(parent);
    this.infoLoader = new zzexg(infoSdkLoader, infoAdapter, infoExecutor);

    zzcnu contentClock = ContentSignalHolder.getInstance();
    zzfhp contentAdapter = zzfhp.a();
    this.contentProvider = new zzexo(contentClock, contentAdapter, adRequestFactory);

    zzcnw networkClock = NetworkSignalHolder.getInstance();
    zzhec networkSignal = ComponentParent.getSchedulerProvider(parent);
    zzhec networkExecutor = ComponentParent.getExecutorProvider(parent);
    this.networkProvider = new zzexy(networkClock, networkSignal, networkExecutor);

    zzfhp cacheAdapter = zzfhp.a();
    this.cacheProvider = new zzeyt(cacheAdapter);

    this.deviceProvider = new zzeyd(config);

    zzhec deviceContext = ComponentParent.getConfigProvider(parent);
    zzcoa analyticsHolder = SharedHolder2.getInstance();
    zzfhp analyticsAdapter = zzfhp.a();
    zzhec analyticsTimeout = ComponentParent.getSchedulerProvider(parent);
    this.pipelineProvider = new zzeyp(deviceContext, deviceProvider, bundleCollector,
        analyticsHolder, analyticsAdapter, adRequestFactory, analyticsTimeout);

    zzcnq loaderClock = PipelineSignalHolder.getInstance();
    zzhec loaderContext = ComponentParent.getConfigProvider(parent);
    zzhec loaderSignal = ComponentParent.getSchedulerProvider(parent);
    zzfhp loaderAdapter = zzfhp.a();
    this.pipelineFactory = new zzeww(adRequestFactory, loaderClock, loaderContext, loaderSignal, loaderAdapter);

    this.tokenProvider = new zzeyf(config);

    this.gmsSignalsProvider = zzhdo.c(zzdso.a());
    this.buildUrlProvider = zzhdo.c(zzdsm.a());
    this.httpProvider = zzhdo.c(zzdsq.a());
    this.preProcessProvider = zzhdo.c(zzdss.a());

    // Builder created with capacity 4 for the four entries keyed by the zzfio constants below; the
    // built map goes, with tokenProvider, into signalTaskProvider.
    zzhds mapBuilder = zzhdt.c(4);
    mapBuilder.b(zzfio.GMS_SIGNALS, gmsSignalsProvider);
    mapBuilder.b(zzfio.BUILD_URL, buildUrlProvider);
    mapBuilder.b(zzfio.HTTP, httpProvider);
    mapBuilder.b(zzfio.PRE_PROCESS, preProcessProvider);
    this.signalSourceMap = mapBuilder.c();

    zzhec signalExecutor = ComponentParent.getExecutorProvider(parent);
    zzfhp signalAdapter = zzfhp.a();
    this.signalTaskProvider = zzhdo.c(new zzdst(tokenProvider, signalExecutor, signalAdapter, signalSourceMap));

    // Holder from zzhea.a(0, 1) that receives one provider, signalTaskProvider; its result is
    // wrapped by zzfix and then by zzfiw inside futureProvider, which c() reads.
    zzhdz futureBuilderHolder = zzhea.a(0, 1);
    futureBuilderHolder.a(signalTaskProvider);
    this.futureBuilder = futureBuilderHolder.c();
    this.futureFactory = new zzfix(futureBuilder);

    zzfhp promiseAdapter = zzfhp.a();
    zzhec promiseTimeout = ComponentParent.getSchedulerProvider(parent);
    this.futureProvider = zzhdo.c(new zzfiw(promiseAdapter, promiseTimeout, futureFactory));
  }

  /**
   * Besides the nine providers, the call passes the context, two new helper objects, the parent's
   * signal-source value, the zzcca.a executor and the signalsProvider and monitor values; the
   * providers are handed over as zzhdj references rather than as their b() values.
   */
  @Override
  public final zzevb a() {
    Context context = ComponentParent.getContextProvider(parent).a();
    zzhdx.b(context);
    zzcak sdkLoader = new zzcak();
    zzcal adapterLoader = new zzcal();
    Object signalProvider = ComponentParent.getSignalSourceProvider(parent).b();
    zzhec pipelineFactory = this.pipelineFactory;
    zzhec pipelineProvider = this.pipelineProvider;
    zzhec cacheProvider = this.cacheProvider;
    zzhec networkProvider = this.networkProvider;
    zzhec contentProvider = this.contentProvider;
    zzhec infoLoader = this.infoLoader;
    zzhec timeoutLoader = this.timeoutLoader;
    zzhec signalLoader = this.signalLoader;
    zzhec requestBuilder = this.requestBuilder;

    // New zzevz and zzexq objects are built on every call, so separate zzevb results do not share
    // them.
    zzevz buildInfo = createBuildInfo();
    zzexq requestInfo = createRequestInfo();

    // Positional order for zzeyk.a: requestBuilder, signalLoader, timeoutLoader, infoLoader,
    // contentProvider, networkProvider, cacheProvider, pipelineProvider, pipelineFactory.
    zzhdj ref1 = zzhdo.a(requestBuilder);
    zzhdj ref2 = zzhdo.a(signalLoader);
    zzhdj ref3 = zzhdo.a(timeoutLoader);
    zzhdj ref4 = zzhdo.a(infoLoader);
    zzhdj ref5 = zzhdo.a(contentProvider);
    zzhdj ref6 = zzhdo.a(networkProvider);
    zzhdj ref7 = zzhdo.a(cacheProvider);
    zzhdj ref8 = zzhdo.a(pipelineProvider);
    zzhdj ref9 = zzhdo.a(pipelineFactory);
    zzgbl executor = zzcca.a;
    zzhdx.b(executor);

    return zzeyk.a(context, sdkLoader, adapterLoader, signalProvider, buildInfo, requestInfo,
        ref1, ref2, ref3, ref4, ref5, ref6, ref7, ref8, ref9, executor, (zzfkh) signalsProvider.b(),
        (zzdtp) ComponentParent.getMonitorProvider(parent).b());
  }

  /**
   * Builds each task here on every call and reads the context and scheduler afresh from parent for
   * each one, then passes the task list with the executor, signalsProvider value and monitor value
   * to the zzevb constructor.
   */
  @Override
  public final zzevb b() {
    Context context = ComponentParent.getContextProvider(parent).a();
    zzhdx.b(context);
    zzgbl executor = zzcca.a;
    zzhdx.b(executor);

    zzcak sdkLoader = new zzcak();
    zzhdx.b(executor);
    // config.c() is read four times in this method (adUnitId, token, adUnitId2, token2), and each
    // string goes through zzhdx.b before use.
    String adUnitId = config.c();
    zzhdx.b(adUnitId);
    // The scheduler is cast to ScheduledExecutorService on every read, so if the parent's
    // scheduler provider yields any other type, each cast throws ClassCastException.
    zzeuy signalsTask = zzeyi.a(
        new zzexm(sdkLoader, executor, adUnitId),
        zzeta.a(),
        (ScheduledExecutorService) ComponentParent.getSchedulerProvider(parent).b(),
        -1);

    zzbtt timeoutHelper = new zzbtt();
    ScheduledExecutorService timeoutScheduler = (ScheduledExecutorService) ComponentParent.getSchedulerProvider(parent).b();
    Context timeoutContext = ComponentParent.getContextProvider(parent).a();
    zzhdx.b(timeoutContext);
    zzeuy timeoutTask = zzeyi.b(new zzexw(timeoutHelper, timeoutScheduler, timeoutContext),
        (ScheduledExecutorService) ComponentParent.getSchedulerProvider(parent).b());

    zzcan buildHelper = new zzcan();
    Context buildContext = ComponentParent.getContextProvider(parent).a();
    zzhdx.b(buildContext);
    ScheduledExecutorService buildExecutor = (ScheduledExecutorService) ComponentParent.getSchedulerProvider(parent).b();
    zzhdx.b(executor);
    zzexz localConfig = config;
    zzeuy buildInfoTask = zzeyj.a(
        zzevv.a(buildHelper, buildContext, buildExecutor, executor,
            localConfig.a(), zzeyc.c(localConfig), zzeye.c(localConfig)),
        (ScheduledExecutorService) ComponentParent.getSchedulerProvider(parent).b());

    zzhdx.b(executor);
    zzeuy infoTask = zzeyi.c(new zzeyr(executor),
        (ScheduledExecutorService) ComponentParent.getSchedulerProvider(parent).b());

    // Taken from the static field zzeyg.a as is rather than built per call.
    zzeyg gmsTask = zzeyg.a;

    Context contextHolder = ComponentParent.getContextProvider(parent).a();
    zzhdx.b(contextHolder);
    String token = config.c();
    zzhdx.b(token);
    zzhdx.b(executor);
    zzewp contextTask = new zzewp(null, contextHolder, token, executor);

    zzaye appHelper = new zzaye();
    zzhdx.b(executor);
    Context appContext = ComponentParent.getContextProvider(parent).a();
    zzhdx.b(appContext);
    zzexe appTask = new zzexe(appHelper, executor, appContext);

    // The same helpers a() uses, so both paths build request and build info from the same config
    // getters.
    zzexq requestInfo = createRequestInfo();
    zzevz buildInfo = createBuildInfo();

    zzcan configHelper = new zzcan();
    zzexz localConfig2 = config;
    ComponentParent localParent = parent;
    int flag = localConfig2.a();
    Context appContext2 = ComponentParent.getContextProvider(localParent).a();
    zzhdx.b(appContext2);
    zzcaw adsConfig = (zzcaw) ComponentParent.getConfigProvider(parent).b();
    ScheduledExecutorService configScheduler = (ScheduledExecutorService) ComponentParent.getSchedulerProvider(parent).b();
    zzhdx.b(executor);
    String adUnitId2 = config.c();
    zzhdx.b(adUnitId2);
    zzexa configTask = new zzexa(configHelper, flag, appContext2, adsConfig, configScheduler, executor, adUnitId2);

    zzeuy contentTask = (zzeuy) ComponentParent.getSignalSourceProvider(parent).b();
    String token2 = config.c();
    zzhdx.b(token2);
    zzaxs tokenHelper = new zzaxs();
    zzcaw tokenConfig = (zzcaw) ComponentParent.getConfigProvider(parent).b();
    ScheduledExecutorService tokenScheduler = (ScheduledExecutorService) ComponentParent.getSchedulerProvider(parent).b();
    zzhdx.b(executor);

    // Six tasks are passed directly and six more in an array, twelve in all; the last is created
    // inline by zzeww.a from token2, tokenHelper, tokenConfig, tokenScheduler and the executor.
    zzfwz allTasks = zzfwz.x(
        signalsTask, timeoutTask, buildInfoTask, infoTask, gmsTask, contextTask,
        new zzeuy[] {appTask, requestInfo, buildInfo, configTask, contentTask,
            zzeww.a(token2, tokenHelper, tokenConfig, tokenScheduler, executor)}
    );

    zzfkh provider = (zzfkh) signalsProvider.b();
    zzdtp provider2 = (zzdtp) ComponentParent.getMonitorProvider(parent).b();
    return new zzevb(context, executor, allTasks, provider, provider2);
  }

  /**
   * futureProvider wraps zzfiw over futureFactory, which in turn wraps the single-entry
   * futureBuilder.
   */
  @Override
  public final zzfiu c() {
    return (zzfiu) futureProvider.b();
  }

  /**
   * The same signalsProvider value that a() and b() pass into their zzevb results.
   */
  @Override
  public final zzfkh d() {
    return (zzfkh) signalsProvider.b();
  }

  /**
   * Reads config.d(), config.b() and config.a() on each call and pairs them with a new zzcan and
   * the zzcca.a executor; a() and b() each call this once per build.
   */
  public final zzevz createBuildInfo() {
    zzcan buildHelper = new zzcan();
    zzgbl executor = zzcca.a;
    zzhdx.b(executor);
    zzexz localConfig = config;
    String configValue = localConfig.d();
    PackageInfo info = localConfig.b();
    int flag = localConfig.a();
    return new zzevz(buildHelper, executor, configValue, info, flag);
  }

  /**
   * Wraps the list from config.f(), passed through zzhdx.b, with a new zzbcn and the zzcca.a
   * executor.
   */
  public final zzexq createRequestInfo() {
    zzbcn requestHelper = new zzbcn();
    zzgbl executor = zzcca.a;
    zzhdx.b(executor);
    List adUnits = (config).f();
    zzhdx.b(adUnits);
    return new zzexq(requestHelper, executor, adUnits);
  }
}
