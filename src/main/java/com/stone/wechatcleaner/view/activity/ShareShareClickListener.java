/*
 * Opens the share dialog with the WeChat API registered in ShareActivity.onCreate and records a
 * share event carrying the cleaned size; both wxApi and statsTracker must be set before any click.
 */
package com.stone.wechatcleaner.view.activity;

import android.view.View;

import com.stone.wechatcleaner.base.util.ShareHelper;

final class ShareShareClickListener implements View.OnClickListener {
    private final ShareActivity activity;

    private ShareShareClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ShareActivity activity) {
        return new ShareShareClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        ShareHelper.showShareDialog(activity, activity.wxApi);
        activity.statsTracker.trackShare(activity.selectedSize);
    }
}
