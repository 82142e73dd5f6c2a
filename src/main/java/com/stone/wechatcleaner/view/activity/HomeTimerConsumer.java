/*
 * Wraps a HomeActivity as an RxJava Consumer of Long so a timer can be subscribed to it; the value
 * arrives on whichever thread the subscription observes on.
 */
package com.stone.wechatcleaner.view.activity;

import io.reactivex.functions.Consumer;

/**
 * Passes the timer's value to HomeActivity.onTimerFinished.
 */
final class HomeTimerConsumer implements Consumer<Long> {
    private final HomeActivity activity;

    private HomeTimerConsumer(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public static Consumer<Long> create(HomeActivity homeActivity) {
        return new HomeTimerConsumer(homeActivity);
    }

    @Override
    public void accept(Long value) {
        HomeActivity.onTimerFinished(this.activity, value);
    }
}
