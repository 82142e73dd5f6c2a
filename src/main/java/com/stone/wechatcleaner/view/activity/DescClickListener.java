/*
 * Forwards each view click to the static DescActivity.onViewClick, together with the activity
 * captured by create, which is the only way to build one.
 */
package com.stone.wechatcleaner.view.activity;

import android.view.View;

final class DescClickListener implements View.OnClickListener {
    private final DescActivity activity;

    private DescClickListener(DescActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DescActivity activity) {
        return new DescClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        DescActivity.onViewClick(this.activity, view);
    }
}
