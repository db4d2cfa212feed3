/*
 * Builds log records from the current clientInfo plus one event, detail or source object, and
 * passes each record to BillingLogWriter. Every public method catches any Throwable and hands it
 * to zze.k with the "BillingLogger" tag, so a failure never reaches the caller. The two status
 * methods rebuild clientInfo with the given status before logging, and the field keeps that new
 * value for every later call on this instance.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkd;
import com.google.android.gms.internal.play_billing.zzkl;
import com.google.android.gms.internal.play_billing.zzks;
import com.google.android.gms.internal.play_billing.zzku;
import com.google.android.gms.internal.play_billing.zzli;
import com.google.android.gms.internal.play_billing.zzlk;
import com.google.android.gms.internal.play_billing.zzlq;
import com.google.android.gms.internal.play_billing.zzlu;

public final class BillingLoggerImpl implements BillingLogger {
    public final BillingLogWriter eventLogger;
    /**
     * Not final: logEventWithStatus and logDetailsWithStatus replace it, so each record carries
     * whatever status was set last.
     */
    public zzku clientInfo;

    public BillingLoggerImpl(Context context, zzku clientInfo) {
        this.eventLogger = new BillingLogWriter(context);
        this.clientInfo = clientInfo;
    }


    @Override
    public final void logClientEvent(zzjz event) {
        // A null event is dropped silently, and nothing is written.
        if (event == null) {
            return;
        }
        try {
            // The same pattern holds in each method: start from zzlk.K(), attach clientInfo via y,
            // attach the payload, then write the object built by r().
            zzli builder = zzlk.K();
            builder.y(this.clientInfo);
            builder.v(event);
            this.eventLogger.write((zzlk) builder.r());
            return;
        } catch (Throwable e) {
            zze.k("BillingLogger", "Unable to log.", e);
        }
    }

    @Override
    public final void logErrorEvent(zzkl event) {
        try {
            zzli builder = (zzli) zzlk.K();
            builder.y(this.clientInfo);
            builder.x(event);
            zzlk logEvent = (zzlk) builder.r();
            this.eventLogger.write(logEvent);
            return;
        } catch (Throwable e) {
            zze.k("BillingLogger", "Unable to log.", e);
        }
    }

    @Override
    public final void logPurchaseFlow(zzlu event) {
        // A null event returns before any builder is created.
        if (event == null) {
            return;
        }
        try {
            zzli builder = (zzli) zzlk.K();
            builder.y(this.clientInfo);
            builder.A(event);
            this.eventLogger.write((zzlk) builder.r());
            return;
        } catch (Throwable e) {
            zze.k("BillingLogger", "Unable to log.", e);
        }
    }

    @Override
    public final void logEventWithStatus(zzjz event, int status) {
        try {
            zzks clientInfoBuilder = (zzks) this.clientInfo.p();
            clientInfoBuilder.v(status);
            this.clientInfo = ((zzku) clientInfoBuilder.r());
            // logClientEvent has its own catch, so this outer catch only sees failures from
            // rebuilding clientInfo.
            logClientEvent(event);
            return;
        } catch (Throwable e) {
            zze.k("BillingLogger", "Unable to log.", e);
        }
    }

    @Override
    public final void logDetailsWithStatus(zzkd details, int status) {
        try {
            zzks clientInfoBuilder = (zzks) this.clientInfo.p();
            clientInfoBuilder.v(status);
            this.clientInfo = ((zzku) clientInfoBuilder.r());
            logDetails(details);
            return;
        } catch (Throwable e) {
            zze.k("BillingLogger", "Unable to log.", e);
        }
    }

    @Override
    public final void logDetails(zzkd details) {
        // Null details are ignored, the same as a null event in logClientEvent.
        if (details == null) {
            return;
        }
        try {
            zzli builder = zzlk.K();
            builder.y(this.clientInfo);
            builder.w(details);
            this.eventLogger.write((zzlk) builder.r());
            return;
        } catch (Throwable e) {
            zze.k("BillingLogger", "Unable to log.", e);
        }
    }

    @Override
    public final void logWithSource(zzlq source) {
        try {
            BillingLogWriter writer = this.eventLogger;

            zzli builder = (zzli) zzlk.K();
            builder.y(this.clientInfo);
            builder.z(source);
            writer.write((zzlk) builder.r());
            return;
        } catch (Throwable e) {
            zze.k("BillingLogger", "Unable to log.", e);
        }
    }
}
