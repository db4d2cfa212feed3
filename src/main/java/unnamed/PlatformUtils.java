package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.solsavex.addtext.AddTextApplication;

/**
 * Checks of what the platform lets the app do.
 */
public abstract class PlatformUtils {

    /**
     * True while the app may not read the shared storage itself, so files must be picked through
     * the system picker instead.
     */
    public static boolean needsStoragePermission() {
        return ContextCompat.checkSelfPermission(AddTextApplication.getInstance(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }
}
