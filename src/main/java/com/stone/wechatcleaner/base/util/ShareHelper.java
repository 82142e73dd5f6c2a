/*
 * Shows a share dialog with WeChat chat and Moments options and sends a web link message through
 * the WeChat API. Each option's listener calls sendToWeChat with its scene and dismisses the
 * dialog; the message carries a fixed link, a localized title and text, and the launcher icon as a
 * PNG thumbnail.
 */
package com.stone.wechatcleaner.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.stone.wechatcleaner.base.App;
import com.stone.wechatcleaner.wangzherongyao.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class ShareHelper {


    private static String getShareUrl() {
        return "http://qzs.qq.com/open/yyb/red_flower/html/detail.html#articleId=1139347677199958016";
    }

    /**
     * 显示分享的 dialog
     */
    public static void showShareDialog(final Activity activity, final IWXAPI api) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View content = inflater.inflate(R.layout.layout_share_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).create();
        content.findViewById(R.id.share_button_cancel).setOnClickListener(ShareCancelListener.create(dialog));

        content.findViewById(R.id.rl_root_share_wechat).setOnClickListener(WeChatShareClickListener.create(api, dialog));

        content.findViewById(R.id.rl_root_share_wechat_moments).setOnClickListener(MomentsShareClickListener.create(api, dialog));

        dialog.show();
    }

    static void sendToWeChat(IWXAPI api, boolean isMomentsSelected) {
        // create share params
        Context context = App.getContext();
        WXWebpageObject shareObject = new WXWebpageObject();
        shareObject.webpageUrl = getShareUrl();
        WXMediaMessage linkMessage = new WXMediaMessage(shareObject);
        linkMessage.title = context.getString(R.string.share_title);
        linkMessage.description = context.getString(R.string.share_content);

        Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher);
        // The decoded icon is recycled during encoding because only its bytes are sent.
        linkMessage.thumbData = BitmapUtils.toPngBytes(iconBitmap, true);

        // build request
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, distinct per request
        // unless two are built in the same millisecond.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = linkMessage;
        // true selects the timeline (Moments) scene, false a chat session.
        request.scene = isMomentsSelected ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        // do request
        api.sendReq(request);
    }
}
