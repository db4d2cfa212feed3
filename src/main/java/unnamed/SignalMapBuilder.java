/*
 * Assembles string-keyed signal maps for the three zzfps methods a, b and c. Each map starts from
 * buildBaseMap, which reads values from the app, session and display sources, adds a new Throwable
 * and, when tcqInfo is present, eight more values. a adds one timing value, b adds session values
 * and optional network and video values, and c adds an optional view value. trackView passes views
 * to the timing source.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.internal.ads.zzaqd;
import com.google.android.gms.internal.ads.zzasm;
import com.google.android.gms.internal.ads.zzatb;
import com.google.android.gms.internal.ads.zzatc;
import com.google.android.gms.internal.ads.zzatk;
import com.google.android.gms.internal.ads.zzatq;
import com.google.android.gms.internal.ads.zzats;
import com.google.android.gms.internal.ads.zzfnv;
import com.google.android.gms.internal.ads.zzfom;
import com.google.android.gms.internal.ads.zzfps;

import java.util.HashMap;
import java.util.Map;

public final class SignalMapBuilder implements zzfps {
    public final zzfnv appInfo;
    public final zzfom sessionInfo;
    public final zzatq timingInfo;
    public final zzatc displayInfo;
    /**
     * networkInfo, videoInfo, tcqInfo and viewInfo may be null, in which case their keys are left
     * out. The other four sources are used without null checks.
     */
    public final zzasm networkInfo;
    public final zzats videoInfo;
    public final zzatk tcqInfo;
    public final zzatb viewInfo;

    public SignalMapBuilder(zzfnv appInfo, zzfom sessionInfo, zzatq timingInfo, zzatc displayInfo, zzasm networkInfo, zzats videoInfo, zzatk tcqInfo, zzatb viewInfo) {
        this.appInfo = appInfo;
        this.sessionInfo = sessionInfo;
        this.timingInfo = timingInfo;
        this.displayInfo = displayInfo;
        this.networkInfo = networkInfo;
        this.videoInfo = videoInfo;
        this.tcqInfo = tcqInfo;
        this.viewInfo = viewInfo;
    }

    @Override
    public final Map a() {
        zzatq timingInfo = this.timingInfo;
        Map map = buildBaseMap();
        map.put("lts", timingInfo.a());
        return map;
    }

    @Override
    public final Map b() {
        Map map = buildBaseMap();
        // b reads sessionInfo.a() while buildBaseMap reads sessionInfo.b(), so two different zzaqd
        // values feed one map.
        zzaqd signals = this.sessionInfo.a();
        map.put("gai", this.appInfo.d());
        map.put("did", signals.K0());
        // dst stores y0() minus one, so a y0 of 1 is reported as 0.
        map.put("dst", signals.y0() - 1);
        map.put("doo", signals.v0());
        zzasm networkInfo = this.networkInfo;
        if (networkInfo != null) {
            map.put("nt", networkInfo.a());
        }
        zzats videoInfo = this.videoInfo;
        if (videoInfo != null) {
            map.put("vs", videoInfo.c());
            map.put("vf", this.videoInfo.b());
        }
        return map;
    }

    @Override
    public final Map c() {
        zzatb viewInfo = this.viewInfo;
        Map map = buildBaseMap();
        if (viewInfo != null) {
            map.put("vst", viewInfo.a());
        }
        return map;
    }

    /**
     * trackView only passes the view to the timing source's d. The timing value in a comes from
     * timingInfo.a().
     */
    public final void trackView(View view) {
        this.timingInfo.d(view);
    }

    public final Map buildBaseMap() {
        Map map = new HashMap();
        zzfnv appInfo = this.appInfo;
        zzaqd signals = this.sessionInfo.b();
        map.put("v", appInfo.b());
        map.put("gms", this.appInfo.c());
        map.put("int", signals.L0());
        map.put("up", this.displayInfo.a());
        // Creating a Throwable records the calling thread's stack at the moment the map is built.
        map.put("t", new Throwable());
        zzatk tcqInfo = this.tcqInfo;
        // When tcqInfo is present, eight keys are filled from its accessors a through h.
        if (tcqInfo != null) {
            map.put("tcq", tcqInfo.c());
            map.put("tpq", this.tcqInfo.g());
            map.put("tcv", this.tcqInfo.d());
            map.put("tpv", this.tcqInfo.h());
            map.put("tchv", this.tcqInfo.b());
            map.put("tphv", this.tcqInfo.f());
            map.put("tcc", this.tcqInfo.a());
            map.put("tpc", this.tcqInfo.e());
        }
        return map;
    }
}
