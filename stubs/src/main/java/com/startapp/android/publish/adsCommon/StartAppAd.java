// Stand-in for the StartApp SDK.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public final class StartAppAd extends Ad {
    public enum AdMode { REWARDED_VIDEO }

    private final Context context;
    private VideoListener videoListener;
    private boolean rewardedVideo;
    private boolean ready;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public static void disableSplash() {
        // The stand-in never shows an ad of its own accord.
    }

    public static void disableAutoInterstitial() {
        // The stand-in never shows an ad of its own accord.
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void loadAd(AdEventListener listener) {
        loadAd(null, listener);
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        rewardedVideo = mode == AdMode.REWARDED_VIDEO;
        errorMessage = StartAppSDK.loadError(context);
        ready = errorMessage == null;
        // Fires before loadAd returns, whereas the SDK calls back after loading.
        if (ready) listener.onReceiveAd(this); else listener.onFailedToReceiveAd(this);
    }

    public boolean isReady() {
        return ready;
    }

    /** There is no ad screen: a ready ad is displayed, plays through and is hidden at once. */
    public boolean showAd(String adTag, AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        listener.adDisplayed(this);
        if (rewardedVideo && videoListener != null) videoListener.onVideoCompleted();
        listener.adHidden(this);
        return true;
    }
}
