/*
 * Sends a dialog button click, together with the dialog and its which value, to the static
 * LauncherActivity.onDialogCancel for the captured activity, unlike the confirm listener, which
 * calls onDialogConfirm.
 */
package com.stone.wechatcleaner.view.activity;

import android.content.DialogInterface;

final class LauncherDialogCancelListener implements DialogInterface.OnClickListener {
    private final LauncherActivity activity;

    private LauncherDialogCancelListener(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    public static DialogInterface.OnClickListener create(LauncherActivity launcherActivity) {
        return new LauncherDialogCancelListener(launcherActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        LauncherActivity.onDialogCancel(this.activity, dialogInterface, which);
    }
}
