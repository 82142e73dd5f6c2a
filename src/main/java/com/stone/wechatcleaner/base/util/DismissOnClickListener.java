/*
 * Stateless click listener, shared as one instance, that cancels the dialog; calling cancel rather
 * than dismiss makes the dialog's cancel listener run too.
 */
package com.stone.wechatcleaner.base.util;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener {
    private static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    private DismissOnClickListener() {
        // Private constructor prevents instantiation
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
