package com.stone.wechatcleaner.view.activity;

/**
 * Passes the value to LauncherActivity.onTimerFinished; it must be a Long, or the cast throws
 * ClassCastException.
 */
final class LauncherTimerConsumer implements a.a.d.d {
    private final LauncherActivity activity;

    private LauncherTimerConsumer(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    public static a.a.d.d create(LauncherActivity launcherActivity) {
        return new LauncherTimerConsumer(launcherActivity);
    }

    @Override
    public void a(Object obj) {
        LauncherActivity.onTimerFinished(this.activity, (Long) obj);
    }
}
