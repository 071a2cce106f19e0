// Stand-in for the StartApp SDK.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.startapp.android.publish.adsCommon.StartAppSDK;

/** Loads itself when it is attached to a window. */
public final class Banner extends FrameLayout {
    private BannerListener listener;
    private boolean received;

    public Banner(Context context) {
        super(context);
    }

    public void setAdTag(String adTag) {
        // Every tag gets the same plain ad.
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        received = StartAppSDK.isOnline(getContext());
        // Fires during attach, whereas the SDK calls back once loading finishes.
        if (received) listener.onReceiveAd(this); else listener.onFailedToReceiveAd(this);
    }

    @Override
    public boolean performClick() {
        if (received) listener.onClick(this);
        return super.performClick();
    }
}
