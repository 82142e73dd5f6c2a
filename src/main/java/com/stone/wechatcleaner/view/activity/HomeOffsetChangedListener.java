package com.stone.wechatcleaner.view.activity;

import android.support.design.widget.AppBarLayout;

/**
 * Keeps the second value given to create and passes it, with the layout and int, to
 * HomeActivity.onAppBarOffsetChanged on every call.
 */
final class HomeOffsetChangedListener implements AppBarLayout.b {
    private final HomeActivity activity;
    private final android.support.v7.a.a_2 drawerToggle;

    private HomeOffsetChangedListener(HomeActivity homeActivity, android.support.v7.a.a_2 drawerToggle) {
        this.activity = homeActivity;
        this.drawerToggle = drawerToggle;
    }

    public static AppBarLayout.b create(HomeActivity homeActivity, android.support.v7.a.a_2 drawerToggle) {
        return new HomeOffsetChangedListener(homeActivity, drawerToggle);
    }

    @Override
    public void a(AppBarLayout appBarLayout, int i) {
        HomeActivity.onAppBarOffsetChanged(this.activity, this.drawerToggle, appBarLayout, i);
    }
}
