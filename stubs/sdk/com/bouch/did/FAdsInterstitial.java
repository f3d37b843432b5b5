// Stand-in for the com.bouch.did ad SDK's interstitial: reports closed, or failed when switched to failing.
package com.bouch.did;

import android.app.Activity;

public final class FAdsInterstitial {
    public static void show(Activity activity, String id, FAdsInterstitialListener listener) {
        FAdsStandIn.post(() -> {
            if (FAdsStandIn.failing) {
                listener.onInterstitialAdShowFailed("no ad");
            } else {
                listener.onInterstitialAdClosed();
            }
        });
    }
}
