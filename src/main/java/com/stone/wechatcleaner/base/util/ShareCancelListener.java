package com.stone.wechatcleaner.base.util;

import android.support.v7.a.c;
import android.view.View;

final class ShareCancelListener implements View.OnClickListener {
    private final c dialog;

    private ShareCancelListener(c dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(c dialog) {
        return new ShareCancelListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
