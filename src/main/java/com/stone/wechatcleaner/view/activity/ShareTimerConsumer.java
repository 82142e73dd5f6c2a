package com.stone.wechatcleaner.view.activity;

/**
 * Sets the result page's back-press counter to 0, so the next press starts the two-press exit
 * again.
 */
final class ShareTimerConsumer implements a.a.d.d {
    private final ShareActivity activity;

    private ShareTimerConsumer(ShareActivity resultSample) {
        this.activity = resultSample;
    }

    public static a.a.d.d create(ShareActivity resultSample) {
        return new ShareTimerConsumer(resultSample);
    }

    @Override
    public void a(Object obj) {
        activity.backPressCount = 0;
    }
}
