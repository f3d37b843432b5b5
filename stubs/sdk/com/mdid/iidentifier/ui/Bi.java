// Stand-in for the device-identifier SDK's facade: device ID from ANDROID_ID; key events kept for tests to read.
package com.mdid.iidentifier.ui;

import android.app.ActivityThread;
import android.content.Context;

import com.mdid.iidentifier.utils.BiDevice;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class Bi {
    public static final List<Integer> KEY_EVENTS = new ArrayList<>();

    public static String getDeviceId() {
        String androidId = BiDevice.getAndroidId(ActivityThread.currentApplication());
        return UUID.nameUUIDFromBytes(("device/" + androidId).getBytes(StandardCharsets.UTF_8)).toString();
    }

    public static void keyEventReportNotLimit(Context context, int event) {
        KEY_EVENTS.add(event);
    }
}
