package com.stone.wechatcleaner.view.activity;

/**
 * Ignores the value. It opens the result page and finishes the sweeper once the animation delay
 * ends.
 */
final class SweeperDoneConsumer implements a.a.d.d {
    private final SweeperActivity activity;

    private SweeperDoneConsumer(SweeperActivity sweeperActivity) {
        this.activity = sweeperActivity;
    }

    public static a.a.d.d create(SweeperActivity sweeperActivity) {
        return new SweeperDoneConsumer(sweeperActivity);
    }

    @Override
    public void a(Object obj) {
        activity.openShareAndFinish();
    }
}
