/*
 * Adapts the StartApp SDK to the AdDesign base. create initialises the SDK with the configured app
 * id and consent values; the load methods then build banner, interstitial and rewarded-video ads,
 * and the show methods display them. Each load stores its ad object in a field that the matching
 * is-check and show method read, so a show call before a load does nothing. The interstitial and
 * rewarded callbacks are also kept in fields, because the display listeners made later in the show
 * methods report close and click events through them. When the app id is empty, every load returns
 * early and no ad object is created.
 */
package com.talbenia.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public final class StartApp extends AdDesign {

    private StartAppAd interstitial;
    private AdCallback interstitialCallback;

    private Banner banner;

    private StartAppAd rewarded;
    private AdCallback rewardedCallback;

    protected StartApp(AdBuilder ad) {
        super(ad);
    }

    @Override
    protected void create(Context context) {
        super.create(context);
        if (empty(getAd().getAppId())) return;
        // The cast throws ClassCastException when create is given a Context that is not an
        // Activity.
        StartAppSDK.init((Activity) context, getAd().getAppId(), false);
        // Turns off the SDK's own splash and automatic interstitials, so ads appear only through
        // the show methods here.
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        // Consent timestamp and flag come from the base class.
        StartAppSDK.setUserConsent(context, "pas", getTimeConsent(), isUseConsent());
    }

    protected void loadBanner(final AdCallback callback) {
        if (empty(getAd().getAppId())) return;
        // Prefer the Activity constructor; fall back to a plain Context when it is not an Activity
        try {
            banner = new Banner((Activity) getContext());
        } catch (ClassCastException e) {
            banner = new Banner(getContext());
        }
        // The package name is the tag for this banner, and also for both showAd calls below.
        banner.setAdTag(getContext().getPackageName());
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                if (callback != null) callback.onLoaded();
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                // The message carries only the view's toString, since this listener gets no error
                // text.
                if (callback != null) callback.onError("onFailedToReceiveAd: " + view.toString());
            }

            @Override
            public void onClick(View view) {
                if (callback != null) callback.onClicked();
            }
        });
    }

    protected void loadInterstitial(final AdCallback callback) {
        // Stored before the app id check, so the field always holds the latest callback, even when
        // nothing is loaded.
        interstitialCallback = callback;
        if (empty(getAd().getAppId())) return;
        interstitial = new StartAppAd(getContext());
        interstitial.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                if (callback != null) callback.onLoaded();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                if (callback != null)
                    callback.onError("onFailedToReceiveAd: " + ad.getErrorMessage());
            }
        });
    }

    protected void loadRewarded(final AdCallback callback) {
        rewardedCallback = callback;
        if (empty(getAd().getAppId())) return;
        rewarded = new StartAppAd(getContext());
        // Video completion is reported apart from the display listener, so onCompleted (reward
        // earned) and onClosed are separate events.
        rewarded.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                if (callback != null) callback.onCompleted();
            }
        });
        // REWARDED_VIDEO mode is what sets this ad apart from the interstitial; the event listener
        // otherwise matches loadInterstitial.
        rewarded.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                if (callback != null) callback.onLoaded();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                if (callback != null)
                    callback.onError("onFailedToReceiveAd: " + ad.getErrorMessage());
            }
        });
    }

    protected boolean isBanner() {
        // True once the banner object exists, even before onReceiveAd has fired.
        return banner != null;
    }

    protected boolean isInterstitial() {
        // isReady adds a check on the SDK's ready state on top of the null check on the field.
        return interstitial != null && interstitial.isReady();
    }

    protected boolean isRewarded() {
        return rewarded != null && rewarded.isReady();
    }

    protected void showBanner(ViewGroup container) {
        if (isBanner()) {
            container.addView(banner);
        }
    }

    protected void showInterstitial() {
        if (isInterstitial()) {
            // Uses the callback saved by loadInterstitial, not one passed to this method.
            interstitial.showAd(getContext().getPackageName(), new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    if (interstitialCallback != null) interstitialCallback.onClosed();
                }

                @Override
                public void adDisplayed(Ad ad) {
                }

                @Override
                public void adClicked(Ad ad) {
                    if (interstitialCallback != null) interstitialCallback.onClicked();
                }

                @Override
                public void adNotDisplayed(Ad ad) {
                }
            });
        }
    }

    protected void showRewarded() {
        if (isRewarded()) {
            rewarded.showAd(getContext().getPackageName(), new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    // onClosed fires whether or not the video was finished; only onVideoCompleted
                    // signals the reward.
                    if (rewardedCallback != null) rewardedCallback.onClosed();
                }

                @Override
                public void adDisplayed(Ad ad) {
                }

                @Override
                public void adClicked(Ad ad) {
                    if (rewardedCallback != null) rewardedCallback.onClicked();
                }

                @Override
                public void adNotDisplayed(Ad ad) {
                }
            });
        }
    }

    @Override
    protected void destroy() {
        super.destroy();
        // Dropping these references makes isInterstitial and isRewarded return false until the ads
        // are loaded again.
        if (interstitial != null) {
            interstitial = null;
        }
        if (rewarded != null) {
            rewarded = null;
        }
    }

}
