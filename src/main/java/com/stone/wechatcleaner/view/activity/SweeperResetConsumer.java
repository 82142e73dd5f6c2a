package com.stone.wechatcleaner.view.activity;

/**
 * Sets the sweeper's back-press counter to 0 and ignores the value it receives.
 */
final class SweeperResetConsumer implements a.a.d.d {
    private final SweeperActivity activity;

    private SweeperResetConsumer(SweeperActivity activity) {
        this.activity = activity;
    }

    public static a.a.d.d create(SweeperActivity activity) {
        return new SweeperResetConsumer(activity);
    }

    @Override
    public void a(Object value) {
        this.activity.backPressCount = 0;
    }
}
