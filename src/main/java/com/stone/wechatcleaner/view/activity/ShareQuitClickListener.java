/*
 * Closes every activity tracked by BaseActivity, not just the result screen, by calling the
 * activity's protected finishAll from within the same package.
 */
package com.stone.wechatcleaner.view.activity;

import android.view.View;

final class ShareQuitClickListener implements View.OnClickListener {
    private final ShareActivity activity;

    private ShareQuitClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ShareActivity activity) {
        return new ShareQuitClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.finishAll();
    }
}
