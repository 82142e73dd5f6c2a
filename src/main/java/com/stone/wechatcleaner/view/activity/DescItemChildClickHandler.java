package com.stone.wechatcleaner.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Forwards child-view clicks to DescActivity.handleItemChildClick, not onItemChildClick; pick this
 * class or DescItemChildClickListener by which handler is wanted.
 */
final class DescItemChildClickHandler implements BaseQuickAdapter.OnItemChildClickListener {
    private final DescActivity activity;

    private DescItemChildClickHandler(DescActivity activity) {
        this.activity = activity;
    }

    public static BaseQuickAdapter.OnItemChildClickListener create(DescActivity activity) {
        return new DescItemChildClickHandler(activity);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DescActivity.handleItemChildClick(this.activity, adapter, view, position);
    }
}
