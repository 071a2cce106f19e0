/*
 * Wraps the Google Mobile Ads SDK to load and show banner, interstitial and rewarded ads, and
 * passes SDK events on to an AdCallback. The app id and ad unit ids come from the AdBuilder held
 * by the superclass through getAd(), and each load method returns early if the app id or its own
 * unit id is empty. A load must create the ad object before the matching show call does anything,
 * because each show method first checks isBanner, isInterstitial or isRewarded. Every request
 * built by adRequest asks for non-personalized ads unless consent is in use.
 */
package com.talbenia.ads;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * AdMob wrapper for banner, interstitial and rewarded ads.
 */
public final class Admob extends AdDesign {
    /**
     * Non-null from the first loadBanner call until destroy, even if that load is still pending or
     * has failed.
     */
    private AdView banner;
    private InterstitialAd interstitial;
    private RewardedVideoAd rewarded;

    /**
     * First Parameter with AdBuilder Class
     */
    protected Admob(AdBuilder ad) {
        super(ad);
    }

    @Override
    protected void create(Context context) {
        super.create(context);


        // need App Id From Admob account
        if (empty(getAd().getAppId())) return;
        /* Init Mobile Ads */
        MobileAds.initialize(context, getAd().getAppId());

    }

    protected void loadBanner(final AdCallback callback) {
        if (empty(getAd().getAppId())) return;
        if (empty(getAd().getBannerId())) return;

        // Each load replaces the earlier banner, so the old view is destroyed first to release its
        // resources.
        if (banner != null) banner.destroy();
        banner = new AdView(getContext());
        // SMART_BANNER lets the SDK size the banner to the screen width.
        banner.setAdSize(AdSize.SMART_BANNER);
        banner.setAdUnitId(getAd().getBannerId());
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (callback != null) callback.onClosed();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (callback != null) callback.onLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // The numeric SDK error code reaches the callback only as part of this text, for
                // example "onAdFailedToLoad: 3".
                if (callback != null) callback.onError("onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (callback != null) callback.onClicked();
            }
        });
        banner.loadAd(adRequest());
    }

    protected void loadInterstitial(final AdCallback callback) {
        if (empty(getAd().getAppId())) return;
        if (empty(getAd().getInterstitialId())) return;

        // The earlier interstitial reference is simply dropped and replaced.
        interstitial = new InterstitialAd(getContext());
        interstitial.setAdUnitId(getAd().getInterstitialId());
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (callback != null) callback.onLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (callback != null) callback.onError("onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (callback != null) callback.onClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (callback != null) callback.onClosed();
            }
        });
        interstitial.loadAd(adRequest());
    }

    protected void loadRewarded(final AdCallback callback) {
        if (empty(getAd().getAppId())) return;
        if (empty(getAd().getRewardedId())) return;

        //Destroy previous rewarded ad
        if(rewarded != null) {
            // The old shared rewarded instance is paused and then destroyed before a new one is
            // fetched and given a listener.
            rewarded.pause(getContext());
            rewarded.destroy(getContext());
        }

        // The listener set below replaces any listener that was on this instance before.
        rewarded = MobileAds.getRewardedVideoAdInstance(getContext());
        rewarded.setRewardedVideoAdListener(new RewardedVideoAdListener() {

            public void onRewardedVideoAdLoaded() {
                if (callback != null) callback.onLoaded();
            }

            public void onRewardedVideoAdOpened() {

            }

            public void onRewardedVideoStarted() {

            }

            public void onRewardedVideoAdClosed() {
                if (callback != null) callback.onClosed();
            }

            // A granted reward is reported as completion, while onRewardedVideoCompleted below
            // reports nothing, so onCompleted means the user earned the reward.
            public void onRewarded(RewardItem rewardItem) {
                if (callback != null) callback.onCompleted();
            }

            // Leaving the app from a rewarded ad is reported as a click.
            public void onRewardedVideoAdLeftApplication() {
                if (callback != null) callback.onClicked();
            }

            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                if (callback != null) callback.onError("onRewardedVideoAdFailedToLoad: " + errorCode);
            }

            public void onRewardedVideoCompleted() {

            }
        });
        // Unlike the other formats, the rewarded unit id is passed with each load call rather than
        // set on the object.
        rewarded.loadAd(getAd().getRewardedId(), adRequest());
        rewarded.resume(getContext());
    }

    protected boolean isBanner() {
        // Checks only that a banner exists, not that it has loaded, so showBanner can attach a
        // banner that is still empty.
        return banner != null;
    }

    protected boolean isInterstitial() {
        return interstitial != null && interstitial.isLoaded();
    }

    protected boolean isRewarded() {
        return rewarded != null && rewarded.isLoaded();
    }

    protected void showBanner(ViewGroup group) {
        if (!isBanner()) return;
        // A view can have only one parent, so calling this again without first removing the banner
        // makes addView throw IllegalStateException.
        group.addView(banner);
    }

    protected void showInterstitial() {
        if (!isInterstitial()) return;
        interstitial.show();
    }

    protected void showRewarded() {
        if (!isRewarded()) return;
        rewarded.show();
    }

    @Override
    protected void destroy() {
        super.destroy();
        if(banner != null){
            banner.destroy();
            banner = null;
        }
        if(interstitial != null){
            // The interstitial is only dereferenced, and isInterstitial then returns false.
            interstitial = null;
        }
        if(rewarded != null){
            rewarded.pause(getContext());
            rewarded.destroy(getContext());
            rewarded = null;
        }
    }

    /* Ad Request Builder  */
    private AdRequest adRequest() {
        // request non-personalized ads when consent is not used
        Bundle extras = new Bundle();
        // The "npa" value "1" asks AdMob for non-personalized ads. When consent is used, the
        // extras bundle stays empty.
        if (!isUseConsent()) extras.putString("npa", "1");


        /* build and return ad request */
        return new AdRequest.Builder().addNetworkExtrasBundle(
                AdMobAdapter.class, extras).build();
    }

}
