// Stand-in for the news/draw-video SDK's listener: every callback is optional.
package com.mediation.draw.tt;

public interface TTNewsListener {
    default void onStart() {
    }

    default void onTabChanged(int tabIndex) {
    }

    default void onVideoStarted() {
    }

    default void onVideoEnded(int count) {
    }
}
