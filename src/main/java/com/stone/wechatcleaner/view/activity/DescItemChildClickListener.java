package com.stone.wechatcleaner.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Forwards child-view clicks to DescActivity.onItemChildClick; a separate path from
 * DescItemChildClickHandler, which calls handleItemChildClick instead.
 */
final class DescItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final DescActivity activity;

    private DescItemChildClickListener(DescActivity activity) {
        this.activity = activity;
    }

    public static BaseQuickAdapter.OnItemChildClickListener create(DescActivity activity) {
        return new DescItemChildClickListener(activity);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DescActivity.onItemChildClick(this.activity, adapter, view, position);
    }
}
