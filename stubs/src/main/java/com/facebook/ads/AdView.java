// Stand-in for the Facebook Audience Network SDK.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout implements Ad {
    private AdListener listener;
    private boolean loaded;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener before returning, unlike the Facebook SDK, which loads asynchronously.
     */
    public void loadAd() {
        AdError error = AdError.loadError(getContext());
        loaded = error == null;
        if (loaded) listener.onAdLoaded(this); else listener.onError(this, error);
    }

    @Override
    public boolean performClick() {
        if (loaded) listener.onAdClicked(this);
        return super.performClick();
    }

    public void destroy() {
        loaded = false;
    }
}
