package com.stone.wechatcleaner.base;

import com.squareup.leakcanary.internal.LeakCanaryInternals;

/**
 * Robolectric runs this in place of App (it looks for "Test" + the application's name). It makes a
 * new Application for every test in one JVM, while LeakCanary lets itself be installed only once
 * per process: the earlier test's install is forgotten first.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        LeakCanaryInternals.installedRefWatcher = null;
        super.onCreate();
    }
}
