// Stand-in for the com.bouch.did ad SDK's native ad: a labelled placeholder view and a close view in the container.
package com.bouch.did;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

public class FAdsNative {
    public void show(Context context, String id, FAdsNativeSize size, ViewGroup container, FAdsNativeListener listener) {
        if (FAdsStandIn.failing) {
            FAdsStandIn.post(() -> listener.onNativeAdShowFailed("no ad"));
            return;
        }
        TextView view = new TextView(container.getContext());
        view.setText("Ad");
        view.setOnClickListener(v -> listener.onNativeAdClicked());
        container.addView(view);
        TextView close = new TextView(container.getContext());
        close.setText("×");
        close.setOnClickListener(v -> listener.onNativeAdClosed());
        container.addView(close);
        FAdsStandIn.post(() -> {
            listener.onNativeAdShowReady();
            listener.onNativeAdShowed();
        });
    }
}
