/*
 * Records each AdCallback event as a string in one list, so a test compares the whole order at
 * once; onError stores the error text unchanged.
 */
package com.talbenia.ads;

import java.util.ArrayList;
import java.util.List;

/** Records the events it gets, in order. */
final class RecordingCallback implements AdCallback {
    final List<String> events = new ArrayList<>();

    public void onLoaded() {
        events.add("loaded");
    }

    public void onError(String error) {
        events.add(error);
    }

    public void onClicked() {
        events.add("clicked");
    }

    public void onClosed() {
        events.add("closed");
    }

    public void onCompleted() {
        events.add("completed");
    }
}
