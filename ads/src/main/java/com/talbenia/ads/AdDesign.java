package com.talbenia.ads;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Base of the network wrappers: holds the AdBuilder that configures them and the context they
 * run in.
 */
public abstract class AdDesign {
    /**
     * The builder is read again on every load, so setter changes made after build reach later
     * loads.
     */
    private final AdBuilder ad;
    private Context context;

    protected AdDesign(AdBuilder ad) {
        this.ad = ad;
    }

    /**
     * The context stays null until this runs; loads read it through getContext.
     */
    protected void create(Context context) {
        this.context = context;
    }

    protected AdBuilder getAd() {
        return ad;
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Null and the empty string both count as unset.
     */
    protected boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    protected boolean isUseConsent() {
        return ad.isUseConsent();
    }

    protected long getTimeConsent() {
        return ad.getTimeConsent();
    }

    protected void destroy() {
        // The base holds no ad; each wrapper releases its own.
    }

    protected abstract void loadBanner(AdCallback callback);

    protected abstract void loadInterstitial(AdCallback callback);

    protected abstract void loadRewarded(AdCallback callback);

    protected abstract boolean isBanner();

    protected abstract boolean isInterstitial();

    protected abstract boolean isRewarded();

    protected abstract void showBanner(ViewGroup group);

    protected abstract void showInterstitial();

    protected abstract void showRewarded();
}
