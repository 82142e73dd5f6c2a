package com.stone.wechatcleaner.view.activity;

/**
 * The value must be a Long; any other type fails the cast with ClassCastException.
 */
final class HomeTimerConsumer implements a.a.d.d {
    private final HomeActivity activity;

    private HomeTimerConsumer(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public static a.a.d.d create(HomeActivity homeActivity) {
        return new HomeTimerConsumer(homeActivity);
    }

    @Override
    public void a(Object obj) {
        HomeActivity.onTimerFinished(this.activity, (Long) obj);
    }
}
