/*
 * Shows a short-duration Toast with the given message. As with any Toast, the calling thread must
 * have a Looper, normally the main thread.
 */
package com.galmera.clibrary.cache;

import android.content.Context;
import android.widget.Toast;

public abstract class ToastUtil {
    public static final void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
