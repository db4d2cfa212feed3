package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the Mobile Ads SDK's RewardItem, the reward a watched rewarded ad grants.
 */
public interface RewardItem {
}
