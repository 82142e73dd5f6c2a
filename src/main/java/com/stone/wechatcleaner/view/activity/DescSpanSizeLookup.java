/*
 * Lets the grid decide each item's span width by returning whatever the static
 * DescActivity.lookupSpanSize gives for the captured activity, the GridLayoutManager and the
 * position; instances are built only through create.
 */
package com.stone.wechatcleaner.view.activity;

import android.support.v7.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class DescSpanSizeLookup implements BaseQuickAdapter.SpanSizeLookup {
    private final DescActivity activity;

    private DescSpanSizeLookup(DescActivity activity) {
        this.activity = activity;
    }

    public static BaseQuickAdapter.SpanSizeLookup create(DescActivity activity) {
        return new DescSpanSizeLookup(activity);
    }

    @Override
    public int getSpanSize(GridLayoutManager manager, int position) {
        return DescActivity.lookupSpanSize(this.activity, manager, position);
    }
}
