package com.talbenia.ads.example;

import android.content.Intent;

import com.talbenia.ads.AdBuilder;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric as the Android host: starts ExampleActivity once for each network, then ends it.
 * JUnit only drives Robolectric here; nothing is asserted.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    public static void main(String[] args) {
        // The exit code is 0 only when the run had no failures.
        Result result = new JUnitCore().run(ExampleHost.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        for (AdBuilder.Network network : AdBuilder.Network.values()) {
            Intent intent = new Intent().putExtra("network", network.name());
            // setup runs onCreate, so every ad loads and shows; destroy then runs onDestroy.
            Robolectric.buildActivity(ExampleActivity.class, intent).setup().destroy();
        }
    }
}
