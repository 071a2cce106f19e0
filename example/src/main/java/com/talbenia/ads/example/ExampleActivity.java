/*
 * Reads a network name from the launching Intent and builds AdBuilder with fixed example ids and
 * consent given now. It loads the banner into a FrameLayout that fills the screen, and loads the
 * interstitial and the rewarded ad with Printers that show each one on its first load. onDestroy
 * releases the ads before the Activity ends.
 */
package com.talbenia.ads.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.talbenia.ads.AdBuilder;
import com.talbenia.ads.AdCallback;

/**
 * Shows the ads of the network named in the launching Intent and prints every callback.
 */
public class ExampleActivity extends Activity {
    private AdBuilder ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        // valueOf throws IllegalArgumentException for a name that matches no Network, and
        // NullPointerException when the extra is missing.
        String network = getIntent().getStringExtra("network");
        ads = new AdBuilder(AdBuilder.Network.valueOf(network)).setAppId("example-app")
                .setBannerId("example-banner").setInterstitialId("example-interstitial")
                .setRewardedId("example-rewarded").setConsent(true, System.currentTimeMillis())
                .build(this);
        // The banner Printer gets no show action, because showBanner follows directly.
        ads.loadBanner(new Printer(network + " banner", null));
        ads.showBanner(container);
        ads.loadInterstitial(new Printer(network + " interstitial", ads::showInterstitial));
        ads.loadRewarded(new Printer(network + " rewarded", ads::showRewarded));
    }

    @Override
    protected void onDestroy() {
        ads.destroy();
        super.onDestroy();
    }

    /** Prints each callback, and shows its ad once, when the first one loads. */
    private static final class Printer implements AdCallback {
        private final String name;
        /**
         * Not final: the first onLoaded clears it.
         */
        private Runnable show;

        Printer(String name, Runnable show) {
            this.name = name;
            this.show = show;
        }

        private void print(String event) {
            System.out.println(name + ": " + event);
        }

        public void onLoaded() {
            print("loaded");
            // Clearing show before running it means a load that follows, such as a wrapper
            // reloading after the close, only prints. Without this, each close could show the ad
            // again.
            Runnable first = show;
            show = null;
            if (first != null) first.run();
        }

        public void onError(String error) {
            print("error " + error);
        }

        public void onClicked() {
            print("clicked");
        }

        public void onClosed() {
            print("closed");
        }

        public void onCompleted() {
            print("completed");
        }
    }
}
