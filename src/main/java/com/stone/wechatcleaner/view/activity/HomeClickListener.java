/*
 * Routes every view click to the static HomeActivity.onViewClick, passing the activity held since
 * construction; create is the only way to build one.
 */
package com.stone.wechatcleaner.view.activity;

import android.view.View;

final class HomeClickListener implements View.OnClickListener {
    private final HomeActivity activity;

    private HomeClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public static View.OnClickListener create(HomeActivity homeActivity) {
        return new HomeClickListener(homeActivity);
    }

    @Override
    public void onClick(View view) {
        HomeActivity.onViewClick(this.activity, view);
    }
}
