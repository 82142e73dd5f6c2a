/*
 * Click handler for the share dialog's Moments option: sends the link to the WeChat timeline
 * scene, then dismisses the dialog it was created with.
 */
package com.stone.wechatcleaner.base.util;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.tencent.mm.opensdk.openapi.IWXAPI;

final class MomentsShareClickListener implements View.OnClickListener {
    private final IWXAPI api;
    private final AlertDialog dialog;

    private MomentsShareClickListener(IWXAPI api, AlertDialog dialog) {
        this.api = api;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(IWXAPI api, AlertDialog dialog) {
        return new MomentsShareClickListener(api, dialog);
    }

    @Override
    public void onClick(View v) {
        ShareHelper.sendToWeChat(api, true);
        dialog.dismiss();
    }
}
