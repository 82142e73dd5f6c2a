/*
 * Lets an RxJava timer deliver its Long emission to a LauncherActivity by subscribing this
 * Consumer; the captured activity and the emitted value both go to the static onTimerFinished.
 */
package com.stone.wechatcleaner.view.activity;

import io.reactivex.functions.Consumer;

/**
 * Passes the timer's value to LauncherActivity.onTimerFinished.
 */
final class LauncherTimerConsumer implements Consumer<Long> {
    private final LauncherActivity activity;

    private LauncherTimerConsumer(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    public static Consumer<Long> create(LauncherActivity launcherActivity) {
        return new LauncherTimerConsumer(launcherActivity);
    }

    @Override
    public void accept(Long value) {
        LauncherActivity.onTimerFinished(this.activity, value);
    }
}
