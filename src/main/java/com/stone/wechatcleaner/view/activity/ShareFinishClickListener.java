/*
 * Closes only the ShareActivity it was created for when its view is clicked, leaving the other
 * tracked activities open, unlike the quit listener.
 */
package com.stone.wechatcleaner.view.activity;

import android.view.View;

final class ShareFinishClickListener implements View.OnClickListener {
    private final ShareActivity activity;

    private ShareFinishClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ShareActivity activity) {
        return new ShareFinishClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
