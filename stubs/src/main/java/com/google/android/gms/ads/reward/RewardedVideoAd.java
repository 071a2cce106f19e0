// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/**
 * The SDK declares this as an interface, not a class.
 */
public final class RewardedVideoAd {
    private final Context context;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        int error = MobileAds.loadError(context);
        loaded = error < 0;
        // Fires before loadAd returns, whereas the SDK calls back later.
        if (loaded) listener.onRewardedVideoAdLoaded(); else listener.onRewardedVideoAdFailedToLoad(error);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** There is no ad screen: the video plays through at once, rewards, closes and is spent. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new RewardItem() {
        });
        listener.onRewardedVideoAdClosed();
    }

    public void pause(Context context) {
        // Nothing plays between calls.
    }

    public void resume(Context context) {
        // Nothing plays between calls.
    }

    public void destroy(Context context) {
        loaded = false;
    }
}
