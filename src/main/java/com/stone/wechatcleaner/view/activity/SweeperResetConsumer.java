/*
 * Closes SweeperActivity's back-press window: when its three-second timer emits, it sets
 * backPressCount back to 0, so the next back press counts as a first one again.
 */
package com.stone.wechatcleaner.view.activity;

import io.reactivex.functions.Consumer;

final class SweeperResetConsumer implements Consumer<Long> {
    private final SweeperActivity activity;

    private SweeperResetConsumer(SweeperActivity activity) {
        this.activity = activity;
    }

    public static Consumer<Long> create(SweeperActivity activity) {
        return new SweeperResetConsumer(activity);
    }

    @Override
    public void accept(Long value) {
        this.activity.backPressCount = 0;
    }
}
