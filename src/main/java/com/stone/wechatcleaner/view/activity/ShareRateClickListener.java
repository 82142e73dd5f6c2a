/*
 * Handles the rating dialog's positive button: it opens the app market, sets MarketLauncher's
 * never-show flag, records the rate click through the activity's tracker, and then dismisses the
 * dialog.
 */
package com.stone.wechatcleaner.view.activity;

import android.view.View;

import com.stone.wechatcleaner.base.util.MarketLauncher;

final class ShareRateClickListener implements View.OnClickListener {
    private final ShareActivity activity;

    private ShareRateClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ShareActivity activity) {
        return new ShareRateClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MarketLauncher.openMarket();
        MarketLauncher.setNeverShow(true);
        activity.statsTracker.trackRateUsClickRate();
        activity.ratingDialog.dismissDialog();
    }
}
