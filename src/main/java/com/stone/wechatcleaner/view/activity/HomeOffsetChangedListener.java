package com.stone.wechatcleaner.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;

/**
 * Keeps the second value given to create and passes it, with the layout and int, to
 * HomeActivity.onAppBarOffsetChanged on every call.
 */
final class HomeOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    private final HomeActivity activity;
    private final ActionBar drawerToggle;

    private HomeOffsetChangedListener(HomeActivity homeActivity, ActionBar drawerToggle) {
        this.activity = homeActivity;
        this.drawerToggle = drawerToggle;
    }

    public static AppBarLayout.OnOffsetChangedListener create(HomeActivity homeActivity, ActionBar drawerToggle) {
        return new HomeOffsetChangedListener(homeActivity, drawerToggle);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        HomeActivity.onAppBarOffsetChanged(this.activity, this.drawerToggle, appBarLayout, i);
    }
}
