/*
 * Adapts BaseQuickAdapter item clicks to the static DescActivity.onItemClick, passing the captured
 * activity first and then the adapter, view and position unchanged; instances come only from
 * create because the constructor is private.
 */
package com.stone.wechatcleaner.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class DescItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final DescActivity activity;

    private DescItemClickListener(DescActivity activity) {
        this.activity = activity;
    }

    public static BaseQuickAdapter.OnItemClickListener create(DescActivity activity) {
        return new DescItemClickListener(activity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DescActivity.onItemClick(this.activity, adapter, view, position);
    }
}
