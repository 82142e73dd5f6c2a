package com.stone.wechatcleaner.view.activity;

import android.content.DialogInterface;

import com.stone.wechatcleaner.base.util.PermissionHelper.DialogCancelListener;

/**
 * Despite the field name, this holds a PermissionCallback rather than an activity; cancellation
 * goes to its static onDialogCancelled.
 */
final class LauncherDismissCallback implements DialogCancelListener {
    private final LauncherActivity.PermissionCallback activity;

    private LauncherDismissCallback(LauncherActivity.PermissionCallback callback) {
        this.activity = callback;
    }

    public static DialogCancelListener create(LauncherActivity.PermissionCallback callback) {
        return new LauncherDismissCallback(callback);
    }

    @Override
    public void onCancelled(DialogInterface dialogInterface) {
        LauncherActivity.PermissionCallback.onDialogCancelled(this.activity, dialogInterface);
    }
}
