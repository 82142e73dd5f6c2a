/*
 * Bridges clicks on child views inside adapter items to the static HomeActivity.onItemChildClick,
 * handing over the captured activity, the adapter, the clicked child view and the item position as
 * received.
 */
package com.stone.wechatcleaner.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class HomeItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final HomeActivity activity;

    private HomeItemChildClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public static BaseQuickAdapter.OnItemChildClickListener create(HomeActivity homeActivity) {
        return new HomeItemChildClickListener(homeActivity);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        HomeActivity.onItemChildClick(this.activity, baseQuickAdapter, view, position);
    }
}
