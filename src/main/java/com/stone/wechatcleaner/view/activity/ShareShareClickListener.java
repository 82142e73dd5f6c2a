package com.stone.wechatcleaner.view.activity;

import android.view.View;

import com.stone.wechatcleaner.base.util.ShareHelper;

/**
 * Needs wxApi and selectedSize already set, which onCreate does before bindViews attaches this
 * listener.
 */
final class ShareShareClickListener implements View.OnClickListener {
    private final ShareActivity activity;

    private ShareShareClickListener(ShareActivity resultSample) {
        this.activity = resultSample;
    }

    public static View.OnClickListener create(ShareActivity resultSample) {
        return new ShareShareClickListener(resultSample);
    }

    @Override
    public void onClick(View view) {
        ShareHelper.showShareDialog(activity, activity.wxApi);
        activity.cleanManager.trackShare(activity.selectedSize);
    }
}
