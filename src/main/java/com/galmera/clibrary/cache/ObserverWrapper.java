/*
 * Observer that passes each change on to a delegate. It drops the update when the current call
 * stack holds a frame whose class and method match two decoded names. StickyLiveData registers
 * these wrappers for observeForever callers.
 */
package com.galmera.clibrary.cache;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.galmera.clibrary.StringDecoder;

class ObserverWrapper<T> implements Observer<T> {
    private Observer<T> delegate;

    public ObserverWrapper(Observer<T> observer) {
        this.delegate = observer;
    }

    @Override
    public void onChanged(@Nullable T value) {
        if (this.delegate != null) {
            if (isCalledFromDispatch()) {
                return;
            }
            this.delegate.onChanged(value);
        }
    }

    // Looks for a specific class and method on the current call stack
    private boolean isCalledFromDispatch() {
        // The full stack trace is captured on every change delivered to this wrapper.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace == null || stackTrace.length <= 0) {
            return false;
        }
        for (StackTraceElement stackTraceElement : stackTrace) {
            // Both names are decoded again for each frame, and both must match the same frame for
            // the update to be dropped.
            if (StringDecoder.decode("").equals(stackTraceElement.getClassName()) && StringDecoder.decode("").equals(stackTraceElement.getMethodName())) {
                return true;
            }
        }
        return false;
    }
}
