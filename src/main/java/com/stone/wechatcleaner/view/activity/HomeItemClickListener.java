/*
 * Bridges whole-item clicks from the BaseQuickAdapter to the static HomeActivity.onItemClick,
 * passing the captured activity followed by the adapter, view and position exactly as received.
 */
package com.stone.wechatcleaner.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class HomeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final HomeActivity activity;

    private HomeItemClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public static BaseQuickAdapter.OnItemClickListener create(HomeActivity homeActivity) {
        return new HomeItemClickListener(homeActivity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        HomeActivity.onItemClick(this.activity, baseQuickAdapter, view, position);
    }
}
