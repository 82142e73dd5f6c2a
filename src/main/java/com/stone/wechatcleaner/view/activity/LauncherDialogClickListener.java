/*
 * Sends a dialog button click, together with the dialog and its which value, to the static
 * LauncherActivity.onDialogConfirm for the captured activity, whichever button it is attached to.
 */
package com.stone.wechatcleaner.view.activity;

import android.content.DialogInterface;

final class LauncherDialogClickListener implements DialogInterface.OnClickListener {
    private final LauncherActivity activity;

    private LauncherDialogClickListener(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    public static DialogInterface.OnClickListener create(LauncherActivity launcherActivity) {
        return new LauncherDialogClickListener(launcherActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        LauncherActivity.onDialogConfirm(this.activity, dialogInterface, which);
    }
}
