/*
 * Stores the privacy-consent flag and finds a channel name for the app. It first asks h.f.a.a.g_2
 * for the channel, and only if that result is blank does it read a meta-data entry from the
 * application manifest.
 */
package com.galmera.clibrary.cache;

import android.content.Context;
import android.content.pm.PackageManager;

import com.galmera.clibrary.StringDecoder;

public abstract class ChannelUtil {
    public static final void setPrivacyGranted(boolean granted) {
        KvStore.Companion.getInstance().putBoolean(StringDecoder.decode(""), granted);
    }

    public static final String getChannel(Context context) {
        String channel = h.f.a.a.g_2.b(context.getApplicationContext());
        // A null result becomes "" so that the blank check below always gets a string.
        if (channel == null) {
            channel = "";
        }
        // Falls back to the manifest meta-data when no channel is available
        if (StringUtils.isBlank(channel)) {
            try {
                // A blank meta-data value gives "" rather than the raw value. Any exception, such
                // as missing meta-data or a failed package lookup, is swallowed, and the method
                // then returns the blank channel from above.
                String value = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(StringDecoder.decode(""));
                return !StringUtils.isBlank(value) ? value : "";
            } catch (Exception ignored) {
            }
        }
        return channel;
    }
}
