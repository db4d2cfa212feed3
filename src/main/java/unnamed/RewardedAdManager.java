/*
 * Keeps rewarded ads per placement identifier. The singleton registers each placement's ad config
 * once. load creates a holder in loadedAds after purchase, cooldown and network checks pass, and
 * queues its request. show plays a loaded holder and then drops it, so the next load starts fresh.
 * A timestamp in shared preferences gates loading of premium_shapes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.solsavex.addtext.AddTextApplication;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class RewardedAdManager {

    public static final String TAG = "os";
    public static List unlockedPlacements = new ArrayList<>();

    static {
        unlockedPlacements.add("premium_shapes");
    }

    /**
     * Created eagerly when the class loads, and its constructor calls initialize, so the config
     * map is filled before getInstance can return it.
     */
    public static RewardedAdManager INSTANCE = new RewardedAdManager();
    public AtomicBoolean initialized = new AtomicBoolean(false);
    public Map rewardedAds = new ConcurrentHashMap<>();
    public Map loadedAds = new HashMap<>();

    public RewardedAdManager() {
        initialize();
    }

    public static RewardedAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * When the factory returns no request, the holder is never asked to load.
     */
    public static void requestAd(RewardedAdHolder rewardedVideoAdHolder, Context context) {
        AdRequest adRequest = AdRequestFactory.buildRequest();
        if (adRequest != null) {
            rewardedVideoAdHolder.load(context, adRequest);
        }
    }

    public boolean isCooldownOver() {
        SharedPreferences sp = AppPreferences.getPreferences();
        // No stored timestamp means no show has been recorded, so the cooldown counts as over.
        if (!sp.contains("rewardedVideoShowLastTimestamp")) {
            return true;
        }

        long currentTimestamp = System.currentTimeMillis();
        long savedTimestampLong = sp.getLong("rewardedVideoShowLastTimestamp", currentTimestamp + 86400001L);
        // The test is strict: saved 1000 and now 86401000 give 86400000, which is not enough,
        // while 86401001 gives 86400001, which is. Math.abs makes a saved time later than now
        // count by its distance too.
        long diff = Math.abs(currentTimestamp - savedTimestampLong);
        boolean enough = diff > 86400000L;

        Logger.log(TAG, "enough time passed " + enough);
        return enough;
    }

    public final void initialize() {
        // getAndSet lets the body run at most once, even with concurrent calls; since the
        // constructor already ran it, later calls only log.
        if (initialized.getAndSet(true)) {
            // initialized twice
            Logger.log(TAG, "rewarded already initialized");
            return;
        }

        Logger.log(TAG, "initializing rewarded ads");

        // This config is what load hands to every new holder for the premium_shapes identifier.
        AdTouchPointConfig rewardedStickerPack = new AdTouchPointConfig("premium_shapes");
        rewardedStickerPack.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        rewardedStickerPack.setProvider("admob");
        rewardedAds.put("premium_shapes", rewardedStickerPack);
    }

    public boolean isLoaded(String identifier) {
        RewardedAdHolder rewardedVideoAdHolder = (RewardedAdHolder) loadedAds.get(identifier);
        // False when no holder is stored; otherwise the holder's own state decides.
        return rewardedVideoAdHolder != null && rewardedVideoAdHolder.isLoaded();
    }

    public boolean isLoading(String identifier) {
        RewardedAdHolder rewardedVideoAdHolder = (RewardedAdHolder) loadedAds.get(identifier);
        return rewardedVideoAdHolder != null && rewardedVideoAdHolder.isLoading();
    }

    public void load(String identifier, Context context, RewardedAdLoadCallback rewardedAdLoadCallback) {
        Logger.log(TAG, "load " + identifier);
        // Checks run in order, and a purchased pack, an active cooldown or no network each end the
        // call without touching loadedAds.
        if ("premium_shapes".equals(identifier) && BillingManager.getInstance().getState().hasPremiumShapes()) {
            return;
        }
        if ("premium_shapes".equals(identifier) && !isCooldownOver()) {
            // ad show cooldown is active
            return;
        }

        if (!NetworkUtil.isConnected(AddTextApplication.getInstance())) {
            Logger.log(TAG, "no network connection");
            return;
        }

        if (!isLoading(identifier) && !isLoaded(identifier)) {
            // An existing holder that is neither loading nor loaded is replaced with a new one.
            RewardedAdHolder rewardedVideoAdHolder = new RewardedAdHolder((AdTouchPointConfig) rewardedAds.get(identifier));
            final RewardedAdHolder rewardedVideoAdHolderFinal = rewardedVideoAdHolder;
            // Stored before the request is queued; a pending request runs only if its holder is
            // still the stored one, so a later load while pending does not request twice.
            loadedAds.put(identifier, rewardedVideoAdHolder);
            AdRequestFactory.runWhenReady(() -> {
                // If destroy, show or a replacing load has changed the stored holder in the
                // meantime, this check fails and the stale holder is never asked to load.
                if (loadedAds.get(identifier) == rewardedVideoAdHolderFinal) {
                    requestAd(rewardedVideoAdHolderFinal, context);
                }
            });
        } else {
            Logger.log(TAG, identifier + " didn't load || isLoading = " + isLoading(identifier) + ", isLoaded = " + isLoaded(identifier));
        }

    }

    public void destroy(String identifier) {
        RewardedAdHolder rewardedVideoAdHolder = (RewardedAdHolder) loadedAds.get(identifier);
        if (rewardedVideoAdHolder != null) {
            // Only drops the holder, and any still-queued request for it is then skipped by the
            // identity check in load.
            loadedAds.remove(identifier);
            Logger.log(TAG, "destroying rewardedVideoAd ad for " + identifier);
        }
    }

    public void show(String identifier, Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        Logger.log(TAG, "show method called for " + identifier);
        if (!NetworkUtil.isConnected(AddTextApplication.getInstance())) {
            Logger.log(TAG, "cant show ad, no internet connection");
            return;
        }

        RewardedAdHolder rewardedVideoAdHolder = (RewardedAdHolder) loadedAds.get(identifier);

        // A holder that is still loading stays stored, so a later call can still play it.
        if (rewardedVideoAdHolder != null
                && rewardedVideoAdHolder.isLoaded()) {
            Logger.log(TAG, "about to show " + identifier);
            rewardedVideoAdHolder.show(activity, onUserEarnedRewardListener);
            // After this removal hasAd returns false and the next load builds a new holder. The
            // show time is not recorded here; recordShowTime does that.
            loadedAds.remove(identifier);
        } else {
            Logger.log(TAG, "didn't show, rewardedVideoAd is " +
                    (rewardedVideoAdHolder == null ? "null" : "not null") +
                    (rewardedVideoAdHolder != null ? " loaded=" + rewardedVideoAdHolder.isLoaded() : "") +
                    " " + identifier);
        }
    }

    public void recordShowTime() {
        // apply writes in the background; isCooldownOver reads this key before allowing
        // premium_shapes loads.
        AppPreferences.getPreferences().edit().putLong("rewardedVideoShowLastTimestamp", System.currentTimeMillis()).apply();
    }

    public boolean hasAd(String identifier) {
        // True as soon as load stores a holder, even before loading finishes; isLoaded tells
        // whether it can be shown.
        return loadedAds.get(identifier) != null;
    }
}
