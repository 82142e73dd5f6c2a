/*
 * Dialog button listener that opens this app's system settings page through PermissionHelper,
 * using the context captured at creation rather than the dialog.
 */
package com.stone.wechatcleaner.base.util;

import android.content.Context;
import android.content.DialogInterface;

final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    private final Context context;

    private OpenSettingsClickListener(Context context) {
        this.context = context;
    }

    public static DialogInterface.OnClickListener create(Context context) {
        return new OpenSettingsClickListener(context);
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionHelper.openAppSettings(context);
    }
}
