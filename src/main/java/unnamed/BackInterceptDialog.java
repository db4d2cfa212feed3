/*
 * Dialog that lets a caller replace the back-button behavior. When a callback is set, back presses
 * run it instead of the normal dismissal.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class BackInterceptDialog extends Dialog {

    public Runnable backPressCallback;

    public BackInterceptDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setBackPressCallback(Runnable callback) {
        this.backPressCallback = callback;
    }

    @Override
    public void onBackPressed() {
        // A null callback, whether never set or reset, falls back to Dialog's default back
        // handling.
        if (backPressCallback != null) {
            backPressCallback.run();
        } else {
            super.onBackPressed();
        }
    }
}
