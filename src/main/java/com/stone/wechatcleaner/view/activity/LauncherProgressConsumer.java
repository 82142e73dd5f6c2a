package com.stone.wechatcleaner.view.activity;

import io.reactivex.functions.Consumer;

/**
 * Passes the timer's value to LauncherActivity.onProgressTick.
 */
final class LauncherProgressConsumer implements Consumer<Long> {
    private final LauncherActivity activity;

    private LauncherProgressConsumer(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    public static Consumer<Long> create(LauncherActivity launcherActivity) {
        return new LauncherProgressConsumer(launcherActivity);
    }

    @Override
    public void accept(Long value) {
        LauncherActivity.onProgressTick(this.activity, value);
    }
}
