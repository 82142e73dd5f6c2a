/*
 * Routes each view click to the static NoJunkActivity.onViewClick along with the NoJunkActivity
 * supplied to create, which is the only way to obtain one.
 */
package com.stone.wechatcleaner.view.activity;

import android.view.View;

final class NoJunkClickListener implements View.OnClickListener {
    private final NoJunkActivity activity;

    private NoJunkClickListener(NoJunkActivity noJunkActivity) {
        this.activity = noJunkActivity;
    }

    public static View.OnClickListener create(NoJunkActivity noJunkActivity) {
        return new NoJunkClickListener(noJunkActivity);
    }

    @Override
    public void onClick(View view) {
        NoJunkActivity.onViewClick(this.activity, view);
    }
}
