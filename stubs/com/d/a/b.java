// Stand-in for the analytics client com.d.a.b, whose vendor servers must not be contacted: each call only writes its values to the log.
package com.d.a;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class b {

    private static final String TAG = "Analytics";

    private b() {
    }

    /** Start with the given settings. */
    public static void a(b_2 config) {
        Log.i(TAG, "start appKey=" + config.appKey + " channel=" + config.channel);
    }

    /** Page pause. */
    public static void a(Context context) {
        Log.i(TAG, "pause " + context.getClass().getSimpleName());
    }

    /** Page resume. */
    public static void b(Context context) {
        Log.i(TAG, "resume " + context.getClass().getSimpleName());
    }

    /** Event. */
    public static void a(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    /** Event with values. */
    public static void a(Context context, String eventId, Map<String, String> values) {
        Log.i(TAG, "event " + eventId + " " + values);
    }

    /** The client's settings. */
    public static class b_2 {
        final String appKey;
        final String channel;

        public b_2(Context context, String appKey, String channel) {
            this.appKey = appKey;
            this.channel = channel;
        }
    }
}
