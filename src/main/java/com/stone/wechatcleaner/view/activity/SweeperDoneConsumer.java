/*
 * Receives the end of SweeperActivity's animation timer and calls openShareAndFinish on the main
 * thread, since the subscription observes on AndroidSchedulers.mainThread; the emitted value is
 * ignored.
 */
package com.stone.wechatcleaner.view.activity;

import io.reactivex.functions.Consumer;

final class SweeperDoneConsumer implements Consumer<Long> {
    private final SweeperActivity activity;

    private SweeperDoneConsumer(SweeperActivity sweeperActivity) {
        this.activity = sweeperActivity;
    }

    public static Consumer<Long> create(SweeperActivity sweeperActivity) {
        return new SweeperDoneConsumer(sweeperActivity);
    }

    @Override
    public void accept(Long value) {
        activity.openShareAndFinish();
    }
}
