/*
 * Click handler for the share dialog's cancel button; it cancels rather than dismisses the dialog
 * it holds, so any cancel listener on that dialog runs.
 */
package com.stone.wechatcleaner.base.util;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class ShareCancelListener implements View.OnClickListener {
    private final AlertDialog dialog;

    private ShareCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(AlertDialog dialog) {
        return new ShareCancelListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
