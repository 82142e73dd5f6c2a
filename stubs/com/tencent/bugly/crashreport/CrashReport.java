// Stand-in for Bugly's CrashReport, whose served AAR uploads to its vendor's server: it only logs that it started.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {

    private static boolean started;

    private CrashReport() {
    }

    public static synchronized void initCrashReport(Context context, String appId, boolean debug) {
        if (!started) {
            started = true;
            Log.i("CrashReport", "init appId=" + appId + " debug=" + debug);
        }
    }
}
