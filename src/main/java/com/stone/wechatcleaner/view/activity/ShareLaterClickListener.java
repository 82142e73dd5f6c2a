/*
 * Handles the rating dialog's negative button: it tells MarketLauncher not to show the prompt
 * again for the current version, dismisses the dialog held in ShareActivity.ratingDialog, and
 * records the choice.
 */
package com.stone.wechatcleaner.view.activity;

import android.view.View;

import com.stone.wechatcleaner.base.util.MarketLauncher;

final class ShareLaterClickListener implements View.OnClickListener {
    private final ShareActivity activity;

    private ShareLaterClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ShareActivity activity) {
        return new ShareLaterClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MarketLauncher.setCurrentVersionNeverShow(true);
        activity.ratingDialog.dismissDialog();
        activity.statsTracker.trackRateUsLetMeThink();
    }
}
