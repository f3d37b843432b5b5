// Stand-in for the com.oart.tt ad SDK's view report: keeps each report for tests to read.
package com.oart.tt.bi.wz;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class FAdsView {
    public static final List<String> REPORTS = new ArrayList<>();

    public static void report(Context context, View view, String id) {
        REPORTS.add(id);
    }
}
