/*
 * Callbacks for option selection, finishing and recording with a record time.
 */
package com.renrora.video.callback;

public interface VideoStateListener {

    void onSelect(int index, boolean isTrue);

    void onFinish();

    void onRecorded(boolean success, int recordTime);
}
