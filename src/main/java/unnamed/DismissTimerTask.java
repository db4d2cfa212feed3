/*
 * When the timer fires, closes the dialog, cancels the timer so the task cannot run again, and
 * then notifies the optional zzl listener through b().
 */
package unnamed;

import android.app.AlertDialog;

import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.internal.ads.zzefa;

import java.util.Timer;
import java.util.TimerTask;

public final class DismissTimerTask extends TimerTask {
    public final AlertDialog dialog;
    public final Timer timer;
    public final zzl listener;

    public DismissTimerTask(zzefa source, AlertDialog dialog, Timer timer, zzl listener) {
        this.dialog = dialog;
        this.timer = timer;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
        this.timer.cancel();
        // With a null listener the dialog is still closed and the timer cancelled; only the
        // callback is skipped.
        if (this.listener != null) {
            this.listener.b();
        }
    }
}
