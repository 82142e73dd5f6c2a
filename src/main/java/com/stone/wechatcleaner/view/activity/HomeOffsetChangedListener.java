/*
 * Binds one action bar to a HomeActivity, so the scroll offset the app bar reports as
 * verticalOffset reaches the activity's static handler; both objects are captured when create is
 * called.
 */
package com.stone.wechatcleaner.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;

/**
 * Passes the action bar, the layout and its offset to HomeActivity.onAppBarOffsetChanged on every
 * call.
 */
final class HomeOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    private final HomeActivity activity;
    /**
     * Fixed at construction, so the handler gets this same action bar on every offset change
     * instead of looking it up again.
     */
    private final ActionBar actionBar;

    private HomeOffsetChangedListener(HomeActivity homeActivity, ActionBar actionBar) {
        this.activity = homeActivity;
        this.actionBar = actionBar;
    }

    public static AppBarLayout.OnOffsetChangedListener create(HomeActivity homeActivity, ActionBar actionBar) {
        return new HomeOffsetChangedListener(homeActivity, actionBar);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        HomeActivity.onAppBarOffsetChanged(this.activity, this.actionBar, appBarLayout, verticalOffset);
    }
}
