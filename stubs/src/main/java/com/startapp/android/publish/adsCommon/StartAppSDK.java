// Stand-in for the StartApp SDK.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class StartAppSDK {
    private static String appId;

    private StartAppSDK() {
    }

    public static void init(Activity activity, String applicationId, boolean returnAds) {
        // Only records the id, unlike the SDK, which sets itself up here.
        appId = applicationId;
    }

    /** Keeps, for the app, the consent given for the type and its time. */
    public static void setUserConsent(Context context, String type, long timestamp, boolean enabled) {
        consent(context).edit().putBoolean(type, enabled).putLong(type + ".time", timestamp).apply();
    }

    /** The stand-in's own, for tests: the consent given for the type, or null. */
    public static Boolean getUserConsent(Context context, String type) {
        return consent(context).contains(type) ? consent(context).getBoolean(type, false) : null;
    }

    /** The stand-in's own, for tests: the time of the consent given for the type. */
    public static long getUserConsentTime(Context context, String type) {
        return consent(context).getLong(type + ".time", 0);
    }

    /** The stand-in's own: whether the device has a connected network, which each ad needs. */
    public static boolean isOnline(Context context) {
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    static String loadError(Context context) {
        if (appId == null) return "StartAppSDK.init was not called";
        return isOnline(context) ? null : "No network connection";
    }

    private static SharedPreferences consent(Context context) {
        return context.getSharedPreferences("startapp.consent", Context.MODE_PRIVATE);
    }
}
