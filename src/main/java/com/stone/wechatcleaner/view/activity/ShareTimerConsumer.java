/*
 * Ends ShareActivity's three-second back-press window by resetting backPressCount to 0 when the
 * timer emits; the emitted value is ignored.
 */
package com.stone.wechatcleaner.view.activity;

import io.reactivex.functions.Consumer;

final class ShareTimerConsumer implements Consumer<Long> {
    private final ShareActivity activity;

    private ShareTimerConsumer(ShareActivity activity) {
        this.activity = activity;
    }

    public static Consumer<Long> create(ShareActivity activity) {
        return new ShareTimerConsumer(activity);
    }

    @Override
    public void accept(Long value) {
        activity.backPressCount = 0;
    }
}
