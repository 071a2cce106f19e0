/*
 * Collects a network choice, its ad unit ids and consent through chained setters. Then build picks
 * the matching wrapper and passes it this builder, so the wrapper reads those settings through the
 * package-private getters. After build, each load, is, show and destroy call goes unchanged to
 * that one wrapper. Any of those calls made before build reaches a null design and throws
 * NullPointerException.
 */
package com.talbenia.ads;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The library's entry: names the network, its ids and the consent, builds that network's wrapper
 * and passes each call on to it.
 */
public final class AdBuilder {
    public enum Network { ADMOB, FACEBOOK, STARTAPP }

    /**
     * Fixed at construction, so a builder always makes the same network's wrapper, however often
     * build runs.
     */
    private final Network network;
    private String appId;
    private String bannerId;
    private String interstitialId;
    private String rewardedId;
    /**
     * Stays false, and timeConsent stays 0, unless setConsent is called.
     */
    private boolean useConsent;
    private long timeConsent;
    /**
     * Null until build runs. Each later build replaces it with a new wrapper.
     */
    private AdDesign design;

    public AdBuilder(Network network) {
        this.network = network;
    }

    public AdBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public AdBuilder setBannerId(String bannerId) {
        this.bannerId = bannerId;
        return this;
    }

    public AdBuilder setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
        return this;
    }

    public AdBuilder setRewardedId(String rewardedId) {
        this.rewardedId = rewardedId;
        return this;
    }

    /** Whether consent is in use, and the time it was given. */
    public AdBuilder setConsent(boolean useConsent, long timeConsent) {
        this.useConsent = useConsent;
        this.timeConsent = timeConsent;
        return this;
    }

    /** Creates the network's wrapper; StartApp needs an Activity as the context. */
    public AdBuilder build(Context context) {
        // ADMOB has no case of its own and takes the default branch. A Network constant added
        // without a case here would therefore also get an Admob wrapper.
        switch (network) {
            case FACEBOOK:
                design = new Facebook(this);
                break;
            case STARTAPP:
                design = new StartApp(this);
                break;
            default:
                design = new Admob(this);
        }
        // Runs after the wrapper's constructor, so the wrapper has its context before any load
        // call forwarded below reaches it.
        design.create(context);
        return this;
    }

    /**
     * These getters are package-private, so only the wrappers in this package read the settings. A
     * setter never called leaves its id null.
     */
    String getAppId() {
        return appId;
    }

    String getBannerId() {
        return bannerId;
    }

    String getInterstitialId() {
        return interstitialId;
    }

    String getRewardedId() {
        return rewardedId;
    }

    boolean isUseConsent() {
        return useConsent;
    }

    long getTimeConsent() {
        return timeConsent;
    }

    public void loadBanner(AdCallback callback) {
        design.loadBanner(callback);
    }

    public void loadInterstitial(AdCallback callback) {
        design.loadInterstitial(callback);
    }

    public void loadRewarded(AdCallback callback) {
        design.loadRewarded(callback);
    }

    public boolean isBanner() {
        return design.isBanner();
    }

    public boolean isInterstitial() {
        return design.isInterstitial();
    }

    public boolean isRewarded() {
        return design.isRewarded();
    }

    public void showBanner(ViewGroup group) {
        design.showBanner(group);
    }

    public void showInterstitial() {
        design.showInterstitial();
    }

    public void showRewarded() {
        design.showRewarded();
    }

    public void destroy() {
        design.destroy();
    }
}
