// Stand-in for the device-identifier SDK's device helpers: values from ANDROID_ID and the manifest meta-data.
package com.mdid.iidentifier.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class BiDevice {
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getOAID(Context context) {
        return UUID.nameUUIDFromBytes(("oaid/" + getAndroidId(context)).getBytes(StandardCharsets.UTF_8)).toString();
    }

    public static String getMetaValue(Context context, String key) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = meta == null ? null : meta.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
