package com.stone.wechatcleaner.view.activity;

import android.view.View;

/**
 * Closes only the result page, unlike ShareQuitClickListener, which closes every tracked activity.
 */
final class ShareFinishClickListener implements View.OnClickListener {
    private final ShareActivity activity;

    private ShareFinishClickListener(ShareActivity resultSample) {
        this.activity = resultSample;
    }

    public static View.OnClickListener create(ShareActivity resultSample) {
        return new ShareFinishClickListener(resultSample);
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
