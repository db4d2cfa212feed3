package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Mobile Ads SDK's InitializationStatus; the stand-in SDK has no mediation
 * adapters to report on.
 */
public class InitializationStatus {
}
