/*
 * Turns a NoJunkActivity into an RxJava Consumer of Long so a timer subscription can call back
 * into it; the captured activity is handed over together with each emitted value.
 */
package com.stone.wechatcleaner.view.activity;

import io.reactivex.functions.Consumer;

/**
 * Passes the timer's value to NoJunkActivity.onTimerFinished.
 */
final class NoJunkTimerConsumer implements Consumer<Long> {
    private final NoJunkActivity activity;

    private NoJunkTimerConsumer(NoJunkActivity noJunkActivity) {
        this.activity = noJunkActivity;
    }

    public static Consumer<Long> create(NoJunkActivity noJunkActivity) {
        return new NoJunkTimerConsumer(noJunkActivity);
    }

    @Override
    public void accept(Long value) {
        NoJunkActivity.onTimerFinished(this.activity, value);
    }
}
