package com.stone.wechatcleaner.view.activity;

/**
 * Passes each value to LauncherActivity.onProgressTick; every value must be a Long, or the cast
 * throws ClassCastException.
 */
final class LauncherProgressConsumer implements a.a.d.d {
    private final LauncherActivity activity;

    private LauncherProgressConsumer(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    public static a.a.d.d create(LauncherActivity launcherActivity) {
        return new LauncherProgressConsumer(launcherActivity);
    }

    @Override
    public void a(Object obj) {
        LauncherActivity.onProgressTick(this.activity, (Long) obj);
    }
}
