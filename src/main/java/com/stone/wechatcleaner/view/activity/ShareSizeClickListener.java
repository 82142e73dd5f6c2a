package com.stone.wechatcleaner.view.activity;

import android.view.View;

import com.stone.wechatcleaner.base.util.MarketLauncher;

/**
 * Positive rating button. Opens the market and sets the permanent never-show flag, then dismisses
 * through ratingDialog, which must be set.
 */
final class ShareSizeClickListener implements View.OnClickListener {
    private final ShareActivity activity;

    private ShareSizeClickListener(ShareActivity resultSample) {
        this.activity = resultSample;
    }

    public static View.OnClickListener create(ShareActivity resultSample) {
        return new ShareSizeClickListener(resultSample);
    }

    @Override
    public void onClick(View view) {
        MarketLauncher.openMarket();
        MarketLauncher.setNeverShow(true);
        activity.cleanManager.trackRateUsAppear();
        activity.ratingDialog.dismissDialog();
    }
}
