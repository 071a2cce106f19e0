// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdListener listener;
    private AdRequest request;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        // The plain ad fills whatever room it is given.
    }

    public void setAdUnitId(String adUnitId) {
        // Every unit gets the same plain ad.
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back at once; the real SDK reports later, asynchronously.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
        int error = MobileAds.loadError(getContext());
        loaded = error < 0;
        if (loaded) listener.onAdLoaded(); else listener.onAdFailedToLoad(error);
    }

    /** The stand-in's own: the last request loaded, for tests. */
    public AdRequest getAdRequest() {
        return request;
    }

    @Override
    public boolean performClick() {
        if (loaded) listener.onAdClicked();
        return super.performClick();
    }

    public void destroy() {
        loaded = false;
    }
}
