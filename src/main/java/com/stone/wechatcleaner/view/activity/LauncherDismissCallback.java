/*
 * Adapts a LauncherActivity.PermissionCallback to PermissionHelper's DialogCancelListener, so
 * cancelling the settings dialog reaches a callback of the same type that LauncherActionCallback
 * serves for the return from settings.
 */
package com.stone.wechatcleaner.view.activity;

import android.content.DialogInterface;

import com.stone.wechatcleaner.base.util.PermissionHelper.DialogCancelListener;

/**
 * Hands the settings dialog's cancellation to the PermissionCallback's static onDialogCancelled.
 */
final class LauncherDismissCallback implements DialogCancelListener {
    /**
     * The static onDialogCancelled receives this as its first argument, followed by the cancelled
     * dialog.
     */
    private final LauncherActivity.PermissionCallback callback;

    private LauncherDismissCallback(LauncherActivity.PermissionCallback callback) {
        this.callback = callback;
    }

    public static DialogCancelListener create(LauncherActivity.PermissionCallback callback) {
        return new LauncherDismissCallback(callback);
    }

    @Override
    public void onCancelled(DialogInterface dialogInterface) {
        LauncherActivity.PermissionCallback.onDialogCancelled(this.callback, dialogInterface);
    }
}
