package com.stone.wechatcleaner.view.activity;

/**
 * Passes the value to NoJunkActivity.onTimerFinished; it must be a Long, or the cast throws
 * ClassCastException.
 */
final class NoJunkTimerConsumer implements a.a.d.d {
    private final NoJunkActivity activity;

    private NoJunkTimerConsumer(NoJunkActivity noJunkActivity) {
        this.activity = noJunkActivity;
    }

    public static a.a.d.d create(NoJunkActivity noJunkActivity) {
        return new NoJunkTimerConsumer(noJunkActivity);
    }

    @Override
    public void a(Object obj) {
        NoJunkActivity.onTimerFinished(this.activity, (Long) obj);
    }
}
