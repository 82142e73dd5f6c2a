/*
 * Application subclass that, in onCreate, records itself as the process-wide context returned by
 * getContext and then starts crash reporting, main-thread block monitoring and, outside the leak
 * analyzer's own process, leak detection.
 */
package com.stone.wechatcleaner.base;

import android.app.Application;
import android.content.Context;

import com.d.a.b;
import com.github.moduth.blockcanary.BlockCanary;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;

public class App extends Application{

    private static App instance;
    public static Context getContext() {
        return instance;
    }

    private void initSdks() {
        // Must be set first, because getContext() is passed to the crash reporter and helpers such
        // as PrefsHelper read it when they load.
        instance = this;
        b.a(new b.b_2(this, "YOUR_UMENG_APP_KEY","portal"));
        CrashReport.initCrashReport(getContext(), "YOUR_BUGLY_APP_ID", false);
        BlockCanary.install(this, new AppBlockCanaryContext()).start();

        if (!LeakCanary.isInAnalyzerProcess(this)) {
            LeakCanary.install(this);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initSdks();
    }
}
