// Stand-in: the shortened name com.c.a.a_2 the code calls, handing on to LeakCanary 1.6.3.
package com.c.a;

import android.app.Application;
import android.content.Context;

import com.squareup.leakcanary.LeakCanary;

public final class a_2 {

    /** Robolectric makes a new Application per test in one JVM; LeakCanary may install only once. */
    private static boolean installed;

    private a_2() {
    }

    /** LeakCanary.isInAnalyzerProcess. */
    public static boolean a(Context context) {
        return LeakCanary.isInAnalyzerProcess(context);
    }

    /** LeakCanary.install, at most once per process. */
    public static synchronized void a(Application application) {
        if (!installed) {
            installed = true;
            LeakCanary.install(application);
        }
    }
}
