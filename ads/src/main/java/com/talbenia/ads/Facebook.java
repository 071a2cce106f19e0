/*
 * Wraps the Facebook Audience Network SDK to load and show banner, interstitial and rewarded video
 * ads, using the ad unit ids from the AdBuilder passed to the superclass. Each load method
 * replaces its SDK object and forwards that object's listener events to the caller's AdCallback.
 * The is* checks gate the show methods, so a show call before a load, or before the load finishes,
 * does nothing. destroy releases all three objects.
 */
package com.talbenia.ads;

import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public final class Facebook extends AdDesign {
    /**
     * Each of these fields holds only the latest SDK object for its format: a new load replaces
     * it, and destroy resets it to null.
     */
    private AdView banner;
    private InterstitialAd interstitial;
    private RewardedVideoAd rewarded;

    protected Facebook(AdBuilder ad) {
        super(ad);
    }

    protected void loadBanner(AdCallback callback) {
        // With no banner id configured, the method returns at once and never calls the callback.
        if (empty(getAd().getBannerId())) return;
        // The previous banner is destroyed before it is replaced, so only one banner instance
        // stays alive.
        if (banner != null) banner.destroy();
        banner = new AdView(getContext(), getAd().getBannerId(), AdSize.BANNER_HEIGHT_50);
        banner.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                if (callback != null) {
                    // SDK errors become one string, so code 1001 with message m gives "onError:
                    // 1001 - m".
                    callback.onError("onError: " + error.getErrorCode() + " - " + error.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (callback != null) {
                    callback.onLoaded();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (callback != null) {
                    callback.onClicked();
                }
            }

            // Impressions are not reported to the callback.
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Loading is asynchronous, so the result arrives later through onAdLoaded or onError.
        banner.loadAd();
    }

    protected void loadInterstitial(AdCallback callback) {
        if (empty(getAd().getInterstitialId())) return;
        if (interstitial != null) interstitial.destroy();
        interstitial = new InterstitialAd(getContext(), getAd().getInterstitialId());
        interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            // After reporting the close, this reloads with the same callback. The shown ad is
            // destroyed and a fresh one is created, so the callback then receives onLoaded or
            // onError again.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (callback != null) {
                    callback.onClosed();
                }
                // Preload the next interstitial once this one is closed
                loadInterstitial(callback);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                if (callback != null) {
                    callback.onError("onError: " + error.getErrorCode() + " - " + error.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (callback != null) {
                    callback.onLoaded();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (callback != null) {
                    callback.onClicked();
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // isInterstitial stays false until this load reports success through isAdLoaded.
        interstitial.loadAd();
    }

    protected void loadRewarded(AdCallback callback) {
        if (empty(getAd().getRewardedId())) return;
        if (rewarded != null) rewarded.destroy();
        rewarded = new RewardedVideoAd(getContext(), getAd().getRewardedId());
        rewarded.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoCompleted() {
                // Completion is reported separately from closing, so a video closed before the end
                // gives onClosed without onCompleted.
                if (callback != null) {
                    callback.onCompleted();
                }
            }

            @Override
            public void onError(Ad ad, AdError error) {
                if (callback != null) {
                    callback.onError("onError: " + error.getErrorCode() + " - " + error.getErrorMessage());
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (callback != null) {
                    callback.onLoaded();
                }
            }

            // Unlike the interstitial, closing a rewarded video starts no new load here.
            @Override
            public void onRewardedVideoClosed() {
                if (callback != null) {
                    callback.onClosed();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (callback != null) {
                    callback.onClicked();
                }
            }
        });
        rewarded.loadAd();
    }

    protected boolean isBanner() {
        // This checks only that a banner exists, not that it has finished loading. showBanner can
        // therefore attach a banner that is still loading.
        return banner != null;
    }

    protected boolean isInterstitial() {
        return interstitial != null && interstitial.isAdLoaded();
    }

    protected boolean isRewarded() {
        return rewarded != null && rewarded.isAdLoaded();
    }

    protected void showBanner(ViewGroup container) {
        // The banner must not already have a parent, because ViewGroup.addView throws
        // IllegalStateException for a child that has one.
        if (isBanner()) container.addView(banner);
    }

    protected void showInterstitial() {
        if (isInterstitial()) interstitial.show();
    }

    protected void showRewarded() {
        if (isRewarded()) rewarded.show();
    }

    @Override
    protected void destroy() {
        // After the SDK objects are released, the fields are set to null so every is* check
        // returns false and the show methods do nothing.
        super.destroy();
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
        if (interstitial != null) {
            interstitial.destroy();
            interstitial = null;
        }
        if (rewarded != null) {
            rewarded.destroy();
            rewarded = null;
        }
    }
}
