// Stand-in for the device-ID SDK: answers a query ID computed from the device's ANDROID_ID, on the main thread.
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class Main {
    public static void getQueryID(Context context, String channel, String message, int flag, Listener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String id = UUID.nameUUIDFromBytes((androidId + "/" + channel).getBytes(StandardCharsets.UTF_8)).toString();
        new Handler(Looper.getMainLooper()).post(() -> listener.handler(id));
    }
}
