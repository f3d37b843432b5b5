/*
 * Static logging switch over android.util.Log. debug and error write only while enabled is true,
 * which holds until setEnabled(false) is called. The $default variants put in a decoded tag when
 * bit 2 of the mask is set.
 */
package com.galmera.clibrary.cache;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galmera.clibrary.StringDecoder;

public abstract class LogUtil {
    private static boolean enabled = true;

    public static /* synthetic */ void error$default(String message, String tag, int mask, Object marker) {
        if ((mask & 2) != 0) {
            tag = StringDecoder.decode("");
        }
        error(message, tag);
    }

    public static final void debug(String message, String tag) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static /* synthetic */ void debug$default(String message, String tag, int mask, Object marker) {
        if ((mask & 2) != 0) {
            tag = StringDecoder.decode("");
        }
        debug(message, tag);
    }

    public static final void error(String message, String tag) {
        if (enabled) {
            Log.e(tag, message);
        }
    }

    public static final void setEnabled(boolean enabled) {
        LogUtil.enabled = enabled;
    }

    static {
        // Runs when the class loads; the Handler is built on the main Looper and not kept.
        new Handler(Looper.getMainLooper());
    }
}
