package unnamed;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.solsavex.addtext.AddTextApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the ads SDK once consent allows it (ConsentManager) and builds the ad requests. Ad loads
 * asked for before that wait until the SDK is ready.
 */
public class AdRequestFactory {

    public static boolean initStarted = false;
    public static boolean ready = false;
    public static final List<Runnable> pending = new ArrayList<>();

    public static synchronized void initialize() {
        if (initStarted) {
            return;
        }
        initStarted = true;
        MobileAds.initialize(AddTextApplication.getInstance(), status -> onInitialized());
    }

    public static void onInitialized() {
        List<Runnable> toRun;
        synchronized (AdRequestFactory.class) {
            ready = true;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }

    /**
     * Runs the load at once when the SDK is ready, otherwise once it is.
     */
    public static void runWhenReady(Runnable load) {
        synchronized (AdRequestFactory.class) {
            if (!ready) {
                pending.add(load);
                return;
            }
        }
        load.run();
    }

    /**
     * Drops a load that still waits for the SDK, when the screen that asked for it goes first.
     */
    public static synchronized void cancel(Runnable load) {
        pending.remove(load);
    }

    /**
     * Null while the SDK is not ready, so nothing is requested without consent.
     */
    public static AdRequest buildRequest() {
        if (!ready) {
            return null;
        }
        return new AdRequest.Builder().build();
    }
}
