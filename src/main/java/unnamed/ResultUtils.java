package unnamed;

import com.facebook.FacebookSdk;

/**
 * Tells the activity results of the Facebook sign-in from the app's own.
 */
public abstract class ResultUtils {

    public static boolean isHandled(int requestCode) {
        return FacebookSdk.isFacebookRequestCode(requestCode);
    }
}
