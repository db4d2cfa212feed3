/*
 * On sign-out completion, posts a SignOutRunnable carrying this listener to the Handler that
 * GoogleApiManager.n returns for the owner's z field. The follow-up work therefore runs later on
 * that handler's thread rather than inside the callback.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class SignOutListener implements BaseGmsClient.SignOutCallbacks {

    public final zabq owner;

    public SignOutListener(zabq googleApiManager) {
        this.owner = googleApiManager;
    }

    @Override
    public final void onSignOutComplete() {
        zabq googleApiManager = this.owner;
        Handler handler = GoogleApiManager.n(googleApiManager.z);
        handler.post(new SignOutRunnable(this));
    }
}
