// Stand-in for the Facebook Audience Network SDK.
package com.facebook.ads;

import android.content.Context;

/** What the interstitial and the rewarded video share. */
abstract class FullScreenAd<L extends AdListener> implements Ad {
    private final Context context;
    L listener;
    boolean loaded;

    FullScreenAd(Context context) {
        this.context = context;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    /**
     * Synchronous here; the real SDK loads asynchronously.
     */
    public void loadAd() {
        AdError error = AdError.loadError(context);
        loaded = error == null;
        if (loaded) listener.onAdLoaded(this); else listener.onError(this, error);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void destroy() {
        loaded = false;
    }
}
