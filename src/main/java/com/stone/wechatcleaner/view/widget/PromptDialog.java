/*
 * Wraps an AlertDialog built around the dialog_prompt layout, with click listeners for its two
 * buttons and show and dismiss calls; the view and buttons are looked up once in the constructor.
 */
package com.stone.wechatcleaner.view.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.stone.wechatcleaner.wangzherongyao.R;

/**
 * The rating prompt: a line asking to rate the app, a rate button and a later button.
 */
public class PromptDialog {
    private final AlertDialog dialog;
    private final Button positiveButton;
    private final Button negativeButton;

    public PromptDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_prompt, null);
        positiveButton = view.findViewById(R.id.bt_prompt_positive);
        negativeButton = view.findViewById(R.id.bt_prompt_negative);
        dialog = new AlertDialog.Builder(context).setView(view).create();
    }

    /**
     * These buttons sit in the custom view, not among AlertDialog's own, so a click does not close
     * the dialog; the listener must call dismissDialog, as the share screen's do.
     */
    public void setPositiveListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setNegativeListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
