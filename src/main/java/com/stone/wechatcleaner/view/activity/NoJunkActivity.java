/*
 * Shows the nothing-to-clean screen, whose button closes it. The back key follows the same pattern
 * as the other screens: the first press is consumed and a three-second timer resets the counter,
 * so only a second press within that window reaches the default handling.
 */
package com.stone.wechatcleaner.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.stone.wechatcleaner.wangzherongyao.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class NoJunkActivity extends BaseActivity {

    int backPressCount;

    private void initButton() {
        Button button = findViewById(R.id.button_no_junk);
        button.setOnClickListener(NoJunkClickListener.create(this));
    }

    static void onViewClick(NoJunkActivity activity, View view) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_junk);
        initButton();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        if (keyCode != KeyEvent.KEYCODE_BACK || backPressCount >= 1) {
            handled = super.onKeyDown(keyCode, event);
        } else {
            handled = true;
            backPressCount++;
            // Reset the back-press counter after three seconds
            Flowable.timer(3000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(NoJunkTimerConsumer.create(this));
        }
        return handled;
    }

    static void onTimerFinished(NoJunkActivity activity, Long value) {
        activity.backPressCount = 0;
    }
}
