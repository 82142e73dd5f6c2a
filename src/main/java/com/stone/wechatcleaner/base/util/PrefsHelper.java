/*
 * Static wrapper over one private SharedPreferences file opened when the class loads; getters
 * default to false or 0 for missing keys, and each write uses its own editor committed
 * asynchronously with apply.
 */
package com.stone.wechatcleaner.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.stone.wechatcleaner.base.App;

/**
 * 外存配置
 */
public class PrefsHelper {

    private static SharedPreferences prefs;

    static {
        // Needs App.getContext() to be set already, so this class must not load before
        // App.onCreate has run.
        prefs = App.getContext().getSharedPreferences("wechat_cleaner", Context.MODE_PRIVATE);
    }

    public static Boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public static int getInt(String key) {
        return prefs.getInt(key, 0);
    }

}
