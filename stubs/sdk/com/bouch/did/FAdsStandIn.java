// Stand-in for the com.bouch.did ad SDK's switch: a test sets failing to make its ads fail.
package com.bouch.did;

import android.os.Handler;
import android.os.Looper;

public final class FAdsStandIn {
    public static boolean failing;

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
