// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        // Every unit gets the same plain ad.
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back at once; the real SDK loads asynchronously.
     */
    public void loadAd(AdRequest request) {
        int error = MobileAds.loadError(context);
        loaded = error < 0;
        if (loaded) listener.onAdLoaded(); else listener.onAdFailedToLoad(error);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** There is no ad screen: the ad opens and closes at once, and is spent. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
