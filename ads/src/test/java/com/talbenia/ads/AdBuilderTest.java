/*
 * Drives each network through AdBuilder as an app would, under Robolectric. Each callback is
 * written in order into one RecordingCallback, and the test then compares the whole list. Failures
 * are forced by offline(), which removes the active network so that later loads report their
 * network error. Empty or null ids check that nothing loads and that no event is sent.
 */
package com.talbenia.ads;

import static com.talbenia.ads.AdBuilder.Network.ADMOB;
import static com.talbenia.ads.AdBuilder.Network.FACEBOOK;
import static com.talbenia.ads.AdBuilder.Network.STARTAPP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each network's jobs, through AdBuilder as an app uses it. */
@RunWith(RobolectricTestRunner.class)
public class AdBuilderTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with a fresh activity
     * and an empty event list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecordingCallback callback = new RecordingCallback();

    /**
     * The interstitial and rewarded ids are always set, because tests vary only the app id and the
     * banner id.
     */
    private AdBuilder ads(AdBuilder.Network network, String appId, String bannerId) {
        return new AdBuilder(network).setAppId(appId).setBannerId(bannerId)
                .setInterstitialId("interstitial").setRewardedId("rewarded");
    }

    /**
     * Setting the container as the content view attaches it to a window, and the StartApp banner
     * loads only on attach. The method returns the view the wrapper placed, or null if it placed
     * none.
     */
    private View banner(AdBuilder ads) {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ads.loadBanner(callback);
        ads.showBanner(container);
        return container.getChildAt(0);
    }

    /**
     * With no active NetworkInfo, every later load in this test sees the device as offline.
     */
    private void offline() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private void loadAll(AdBuilder ads) {
        ads.loadBanner(callback);
        ads.loadInterstitial(callback);
        ads.loadRewarded(callback);
    }

    @Test
    public void admobBanner() {
        AdBuilder ads = ads(ADMOB, "app", "banner").build(activity);
        banner(ads).performClick();
        // An empty banner id gives no banner and adds no event, as the expected list below shows.
        AdBuilder noBanner = ads(ADMOB, "app", "").build(activity);
        noBanner.loadBanner(callback);
        assertFalse(noBanner.isBanner());
        offline();
        ads.loadBanner(callback);
        // The error text joins the listener method's name and the code. Here 2 is the network
        // error that follows offline().
        assertEquals(List.of("loaded", "clicked", "onAdFailedToLoad: 2"), callback.events);
    }

    @Test
    public void admobInterstitial() {
        AdBuilder ads = ads(ADMOB, "app", "banner").build(activity);
        ads.loadInterstitial(callback);
        assertTrue(ads.isInterstitial());
        ads.showInterstitial();
        // Showing spends the interstitial, so it must be loaded again before the next show.
        assertFalse(ads.isInterstitial());
        offline();
        ads.loadInterstitial(callback);
        // Only closed follows loaded, so opening the ad is not passed on as an event.
        assertEquals(List.of("loaded", "closed", "onAdFailedToLoad: 2"), callback.events);
    }

    @Test
    public void admobRewarded() {
        AdBuilder ads = ads(ADMOB, "app", "banner").build(activity);
        ads.loadRewarded(callback);
        ads.showRewarded();
        offline();
        ads.loadRewarded(callback);
        // The reward gives completed before closed, and only these two reach the callback.
        assertEquals(List.of("loaded", "completed", "closed", "onRewardedVideoAdFailedToLoad: 2"),
                callback.events);
    }

    @Test
    public void admobAsksForNonPersonalisedAdsWithoutConsent() {
        // Without setConsent the request asks for non-personalised ads with npa "1". With consent
        // the AdMob extras bundle is still attached, or getString would throw, but it has no npa
        // key.
        assertEquals("1", npa(ads(ADMOB, "app", "banner").build(activity)));
        assertNull(npa(ads(ADMOB, "app", "banner").setConsent(true, 1).build(activity)));
    }

    private String npa(AdBuilder ads) {
        AdView banner = (AdView) banner(ads);
        return banner.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa");
    }

    @Test
    public void admobWithoutAppIdLoadsNothing() {
        // An empty app id stops all three loads before they start, so not even an error event is
        // sent.
        AdBuilder ads = ads(ADMOB, "", "banner").build(activity);
        loadAll(ads);
        assertFalse(ads.isBanner() || ads.isInterstitial() || ads.isRewarded());
        assertEquals(List.of(), callback.events);
    }

    @Test
    public void destroyReleasesEveryAd() {
        // Admob and Facebook must report all three ads gone. For StartApp only the interstitial
        // and the rewarded ad are checked after destroy.
        for (AdBuilder.Network network : List.of(ADMOB, FACEBOOK)) {
            AdBuilder ads = ads(network, "app", "banner").build(activity);
            loadAll(ads);
            ads.destroy();
            assertFalse(ads.isBanner() || ads.isInterstitial() || ads.isRewarded());
        }
        AdBuilder startApp = ads(STARTAPP, "app", "banner").build(activity);
        loadAll(startApp);
        startApp.destroy();
        assertFalse(startApp.isInterstitial() || startApp.isRewarded());
    }

    @Test
    public void facebookBanner() {
        AdBuilder ads = ads(FACEBOOK, null, "banner").build(activity);
        banner(ads).performClick();
        AdBuilder noBanner = ads(FACEBOOK, null, null).build(activity);
        noBanner.loadBanner(callback);
        assertFalse(noBanner.isBanner());
        offline();
        ads.loadBanner(callback);
        assertEquals(List.of("loaded", "clicked", "onError: 1000 - Network Error"), callback.events);
    }

    @Test
    public void facebookInterstitialLoadsTheNextOnceClosed() {
        AdBuilder ads = ads(FACEBOOK, null, "banner").build(activity);
        ads.loadInterstitial(callback);
        ads.showInterstitial();
        // The second loaded comes from the wrapper loading a new interstitial after the close,
        // which is why one is ready again.
        assertEquals(List.of("loaded", "closed", "loaded"), callback.events);
        assertTrue(ads.isInterstitial());
    }

    @Test
    public void facebookRewardedIsSpentOnceShown() {
        AdBuilder ads = ads(FACEBOOK, null, "banner").build(activity);
        ads.loadRewarded(callback);
        assertTrue(ads.isRewarded());
        ads.showRewarded();
        assertEquals(List.of("loaded", "completed", "closed"), callback.events);
        assertFalse(ads.isRewarded());
    }

    @Test
    public void startAppSetUpAndConsentNeedTheAppId() {
        // With an empty app id the consent is not stored and the interstitial never loads. The
        // second builder, which has an app id, stores consent TRUE and its time under "pas".
        AdBuilder ads = ads(STARTAPP, "", null).setConsent(true, 1700000000000L).build(activity);
        assertNull(StartAppSDK.getUserConsent(activity, "pas"));
        ads.loadInterstitial(callback);
        assertFalse(ads.isInterstitial());
        assertEquals(List.of(), callback.events);

        ads(STARTAPP, "app", null).setConsent(true, 1700000000000L).build(activity);
        assertEquals(Boolean.TRUE, StartAppSDK.getUserConsent(activity, "pas"));
        assertEquals(1700000000000L, StartAppSDK.getUserConsentTime(activity, "pas"));
    }

    @Test
    public void startAppBannerLoadsOnceShown() {
        AdBuilder ads = ads(STARTAPP, "app", null).build(activity);
        banner(ads).performClick();
        assertEquals(List.of("loaded", "clicked"), callback.events);
        offline();
        // A new container is attached while offline, so the new banner fails on attach. Index 2
        // follows loaded and clicked.
        banner(ads);
        assertTrue(callback.events.get(2).startsWith("onFailedToReceiveAd: "));
    }

    @Test
    public void startAppInterstitial() {
        AdBuilder ads = ads(STARTAPP, "app", null).build(activity);
        ads.loadInterstitial(callback);
        assertTrue(ads.isInterstitial());
        ads.showInterstitial();
        assertEquals(List.of("loaded", "closed"), callback.events);
        offline();
        ads.loadInterstitial(callback);
        // Only the prefix is checked, because the text after it is the SDK's own message.
        assertTrue(callback.events.get(2).startsWith("onFailedToReceiveAd: "));
    }

    @Test
    public void startAppRewarded() {
        AdBuilder ads = ads(STARTAPP, "app", null).build(activity);
        ads.loadRewarded(callback);
        ads.showRewarded();
        assertEquals(List.of("loaded", "completed", "closed"), callback.events);
    }
}
