/*
 * When a mediation ad load fails, onFailure builds a text from the canonical class name of the
 * object zzbqs.C6 returns for the adapter and the error's code, message and domain. It passes that
 * text to zzcbn.b, then hands the error to the listener three times in a fixed order: as
 * error.d(), as code with message, and as the code alone.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.internal.ads.zzbpx;
import com.google.android.gms.internal.ads.zzbqs;
import com.google.android.gms.internal.ads.zzcbn;

/**
 * Logs a failed mediation ad load and reports the error to the ad listener.
 */
public final class AdLoadErrorForwarder implements MediationAdLoadCallback {


    public final zzbqs mediationAdapter;
    public final zzbpx adListener;

    public AdLoadErrorForwarder(zzbqs mediationAdapter, zzbpx adListener) {
        this.mediationAdapter = mediationAdapter;
        this.adListener = adListener;
    }


    @Override
    public final void onFailure(AdError error) {
        try {
            zzcbn.b(zzbqs.C6(mediationAdapter).getClass().getCanonicalName() + "failed to load mediation ad: ErrorCode = " + error.getCode() + ". ErrorMessage = " + error.getMessage() + ". ErrorDomain = " + error.getDomain());
            adListener.V2(error.d());
            adListener.p2(error.getCode(), error.getMessage());
            adListener.z(error.getCode());
        } catch (RemoteException e) {
            // A RemoteException thrown in the try skips the listener calls not yet made and goes
            // to zzcbn.e with an empty message.
            zzcbn.e("", e);
        }
    }
}
