// Stand-in for the Facebook Audience Network SDK.
package com.facebook.ads;

import android.content.Context;

public final class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {
        super(context);
    }

    /** There is no ad screen: the video plays through and closes at once, and is spent. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
