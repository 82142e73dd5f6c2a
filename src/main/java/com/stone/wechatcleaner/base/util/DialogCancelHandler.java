/*
 * Single shared cancel listener for the settings dialog that forwards each cancel to whatever
 * DialogCancelListener PermissionHelper holds at that moment.
 */
package com.stone.wechatcleaner.base.util;

import android.content.DialogInterface;

final class DialogCancelHandler implements DialogInterface.OnCancelListener {
    private static final DialogCancelHandler INSTANCE = new DialogCancelHandler();

    private DialogCancelHandler() {
        // Private constructor prevents instantiation
    }

    public static DialogInterface.OnCancelListener getInstance() {
        return INSTANCE;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        // The listener is optional, so cancels do nothing until one has been set.
        if (PermissionHelper.dialogCancelListener != null) {
            PermissionHelper.dialogCancelListener.onCancelled(dialog);
        }
    }
}
