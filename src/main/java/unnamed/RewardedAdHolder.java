/*
 * Keeps one RewardedAd for its placement. load() requests it with the placement's ad unit id, and
 * the callback either stores the ad or logs the error code, clearing loading in both cases. show()
 * plays the stored ad and drops it, so each shown ad needs a new load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Holds the rewarded ad of one placement (RewardedAdManager) while it loads and until it is shown.
 */
public class RewardedAdHolder {

    public final AdTouchPointConfig config;
    /**
     * Non-null only between a successful load and the next show; isLoaded reads it.
     */
    public RewardedAd ad;
    public boolean loading = false;

    public RewardedAdHolder(AdTouchPointConfig config) {
        this.config = config;
    }

    public boolean isLoaded() {
        return ad != null;
    }

    public boolean isLoading() {
        return loading;
    }

    public void load(Context context, AdRequest request) {
        // Stays true until one of the callbacks below runs.
        loading = true;
        RewardedAd.load(context, config.adUnitId, request, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                loading = false;
                ad = rewardedAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loading = false;
                Logger.log(RewardedAdManager.TAG, "rewarded failed to load: " + loadAdError.getCode());
            }
        });
    }

    public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        // Needs a loaded ad; with ad null this call throws NullPointerException.
        ad.show(activity, onUserEarnedRewardListener);
        // Cleared at once so the same ad is not shown twice.
        ad = null;
    }
}
