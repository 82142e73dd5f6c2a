package com.stone.wechatcleaner.base.util;

import android.support.v7.a.c;
import android.view.View;

import com.tencent.mm.opensdk.openapi.IWXAPI;

final class WeChatShareClickListener implements View.OnClickListener {
    private final IWXAPI api;
    private final c dialog;

    private WeChatShareClickListener(IWXAPI api, c dialog) {
        this.api = api;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(IWXAPI api, c dialog) {
        return new WeChatShareClickListener(api, dialog);
    }

    @Override
    public void onClick(View v) {
        ShareHelper.sendToWeChat(api, false);
        dialog.dismiss();
    }
}
