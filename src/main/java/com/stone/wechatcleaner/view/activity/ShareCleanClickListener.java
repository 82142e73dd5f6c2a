package com.stone.wechatcleaner.view.activity;

import android.view.View;

import com.stone.wechatcleaner.base.util.MarketLauncher;

/**
 * Negative rating button. Sets only the current-version flag, unlike the permanent one set by the
 * positive button, then dismisses ratingDialog.
 */
final class ShareCleanClickListener implements View.OnClickListener {
    private final ShareActivity activity;

    private ShareCleanClickListener(ShareActivity resultSample) {
        this.activity = resultSample;
    }

    public static View.OnClickListener create(ShareActivity resultSample) {
        return new ShareCleanClickListener(resultSample);
    }

    @Override
    public void onClick(View view) {
        MarketLauncher.setCurrentVersionNeverShow(true);
        activity.ratingDialog.dismissDialog();
        activity.cleanManager.trackRateUsLetMeThink();
    }
}
