package com.galmera.clibrary.cache;

import android.content.Context;

import com.galmera.clibrary.StringDecoder;

public abstract class ChannelUtil {
    public static final void setPrivacyGranted(boolean z) {
        KvStore.Companion.getInstance().putBoolean(StringDecoder.decode(""), z);
    }

    public static final String getChannel(Context context) {
        String channel = h.f.a.a.g_2.b(context.getApplicationContext());
        if (channel == null) {
            channel = "";
        }
        // Falls back to the manifest meta-data when no channel is available
        if (StringUtils.isBlank(channel)) {
            try {
                String string = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getString(StringDecoder.decode(""));
                String value = string == null ? "" : string;
                return !StringUtils.isBlank(value) ? value : "";
            } catch (Exception unused) {
            }
        }
        return channel;
    }
}
