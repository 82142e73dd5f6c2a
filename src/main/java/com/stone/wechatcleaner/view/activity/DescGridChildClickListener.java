/*
 * Adapts DescActivity's static onGridChildClick to BaseQuickAdapter's child-click listener. On
 * every click it passes the held activity first, then the adapter, the clicked view and the
 * position.
 */
package com.stone.wechatcleaner.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Forwards the grid's child-view clicks to DescActivity.onGridChildClick; the list's go through
 * DescListChildClickListener.
 */
final class DescGridChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final DescActivity activity;

    private DescGridChildClickListener(DescActivity activity) {
        this.activity = activity;
    }

    /**
     * Built only through this factory, as the constructor is private.
     */
    public static BaseQuickAdapter.OnItemChildClickListener create(DescActivity activity) {
        return new DescGridChildClickListener(activity);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DescActivity.onGridChildClick(this.activity, adapter, view, position);
    }
}
