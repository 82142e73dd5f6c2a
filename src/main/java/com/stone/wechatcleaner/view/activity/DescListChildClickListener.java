/*
 * Adapts DescActivity's static onListChildClick to BaseQuickAdapter's child-click listener: each
 * click hands the held activity, the adapter, the clicked view and its position to that method.
 */
package com.stone.wechatcleaner.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Forwards the list's child-view clicks to DescActivity.onListChildClick; the grid's go through
 * DescGridChildClickListener.
 */
final class DescListChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final DescActivity activity;

    private DescListChildClickListener(DescActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the interface type; the private constructor leaves this as the only way to build
     * one.
     */
    public static BaseQuickAdapter.OnItemChildClickListener create(DescActivity activity) {
        return new DescListChildClickListener(activity);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DescActivity.onListChildClick(this.activity, adapter, view, position);
    }
}
