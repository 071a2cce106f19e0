// Stand-in for the Google Mobile Ads SDK.
package com.google.ads.mediation.admob;

/** Names the AdMob network's extras in an AdRequest. */
public final class AdMobAdapter {
}
