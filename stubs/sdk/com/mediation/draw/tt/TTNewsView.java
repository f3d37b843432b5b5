// Stand-in for the news SDK's feed view: a placeholder that reports start once attached.
package com.mediation.draw.tt;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class TTNewsView extends FrameLayout {
    private TTNewsListener listener;

    public TTNewsView(Context context) {
        super(context);
        TextView placeholder = new TextView(context);
        placeholder.setText("News");
        addView(placeholder);
    }

    public void setAllTab(Fragment fragment) {
    }

    public void setListener(TTNewsListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(() -> {
            if (listener != null) listener.onStart();
        });
    }
}
