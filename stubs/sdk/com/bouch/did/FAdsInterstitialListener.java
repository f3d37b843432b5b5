// Stand-in for the com.bouch.did ad SDK's interstitial listener.
package com.bouch.did;

public interface FAdsInterstitialListener {
    void onInterstitialAdClosed();

    void onInterstitialAdShowFailed(String msg);
}
