// Stand-in for the com.bouch.did ad SDK's native ad listener.
package com.bouch.did;

public interface FAdsNativeListener {
    void onNativeAdShowReady();

    void onNativeAdShowed();

    void onNativeAdClicked();

    void onNativeAdShowFailed(String msg);

    void onNativeAdClosed();
}
