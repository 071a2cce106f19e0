package com.talbenia.ads;

/**
 * Receives the events of an ad, whichever network serves it.
 */
public interface AdCallback {
    void onLoaded();

    /**
     * Gets a network-specific message, for example "onAdFailedToLoad: 2" from AdMob.
     */
    void onError(String error);

    void onClicked();

    void onClosed();

    void onCompleted();
}
