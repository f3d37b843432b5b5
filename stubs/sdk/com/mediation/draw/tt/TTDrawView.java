// Stand-in for the draw-video SDK's view: a placeholder that reports a video started and ended once attached.
package com.mediation.draw.tt;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class TTDrawView extends FrameLayout {
    private TTNewsListener listener;

    public TTDrawView(Context context) {
        super(context);
        TextView placeholder = new TextView(context);
        placeholder.setText("Video");
        addView(placeholder);
    }

    public void setVideo(Fragment fragment) {
    }

    public void setVideoUserVisibleHint(boolean visible) {
    }

    public void setListener(TTNewsListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(() -> {
            if (listener != null) {
                listener.onVideoStarted();
                listener.onVideoEnded(1);
            }
        });
    }
}
