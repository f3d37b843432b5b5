// Stand-in for the com.bouch ad SDK's location report: keeps each report for tests to read.
package com.bouch.bi.wz;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FAdsLocation {
    public static final List<String> REPORTS = new ArrayList<>();

    public static void report(Context context, String event, String key, String value) {
        REPORTS.add(event + " " + key + "=" + value);
    }
}
