package com.stone.wechatcleaner.view.activity;

import io.reactivex.functions.Consumer;

/**
 * Sets the result page's back-press counter to 0, so the next press starts the two-press exit
 * again.
 */
final class ShareTimerConsumer implements Consumer<Long> {
    private final ShareActivity activity;

    private ShareTimerConsumer(ShareActivity resultSample) {
        this.activity = resultSample;
    }

    public static Consumer<Long> create(ShareActivity resultSample) {
        return new ShareTimerConsumer(resultSample);
    }

    @Override
    public void accept(Long value) {
        activity.backPressCount = 0;
    }
}
