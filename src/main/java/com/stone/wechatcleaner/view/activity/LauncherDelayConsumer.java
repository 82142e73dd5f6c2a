/*
 * Adapts LauncherActivity's static onLaunchDelayFinished to an RxJava Consumer of Long, passing
 * the held activity and each received value to it.
 */
package com.stone.wechatcleaner.view.activity;

import io.reactivex.functions.Consumer;

/**
 * Passes the timer's value to LauncherActivity.onLaunchDelayFinished.
 */
final class LauncherDelayConsumer implements Consumer<Long> {
    private final LauncherActivity activity;

    private LauncherDelayConsumer(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    /**
     * The private constructor leaves this factory as the only way in.
     */
    public static Consumer<Long> create(LauncherActivity launcherActivity) {
        return new LauncherDelayConsumer(launcherActivity);
    }

    @Override
    public void accept(Long value) {
        LauncherActivity.onLaunchDelayFinished(this.activity, value);
    }
}
