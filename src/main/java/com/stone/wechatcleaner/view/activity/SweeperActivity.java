/*
 * Plays the cleaning animation for the size stored under selected_size, then moves on to
 * ShareActivity. onCreate sets the layout and derives animDuration from that size. It then starts
 * the bounce, size-counter and floating-icon animations, plus a timer of the same length whose
 * consumer opens ShareActivity and finishes this one. onDestroy disposes that timer, so a
 * destroyed screen does not launch the next page, and the back key needs two presses within three
 * seconds to close all activities.
 */
package com.stone.wechatcleaner.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.stone.wechatcleaner.base.util.AnimationUtils;
import com.stone.wechatcleaner.base.util.PrefsHelper;
import com.stone.wechatcleaner.wangzherongyao.R;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 清理动画页面，动画结束后进入分享页面.
 */
public class SweeperActivity extends BaseActivity {
    private long selectedSize;
    private long animDuration;
    /**
     * Kept so onDestroy can cancel the pending switch to ShareActivity.
     */
    private Disposable timerSubscription;
    /**
     * Package-private so SweeperResetConsumer can zero it when the three-second window ends.
     */
    int backPressCount;

    /**
     * 根据用户选中大小计算动画展示时长，限制在3秒到30秒之间.
     */
    private void computeAnimDuration() {
        selectedSize = PrefsHelper.getLong("selected_size");
        // Every division is on long, so the size is cut to whole 100 MiB units before scaling by
        // 0.8 s each; for example, 550 MiB gives 5 units, 4.0 s and so 4000 ms, while anything
        // below 100 MiB gives 0 and is raised to 3000.
        animDuration = (long) (selectedSize / 1024 / 1024 / 100 * .8F * 1000);
        // The 30000 cap applies from 38 units (3800 MiB) upward, which would otherwise give 30400
        // ms.
        if (animDuration < 3000) {
            animDuration = 3000;
        } else if (animDuration > 30000) {
            animDuration = 30000;
        }
    }

    /**
     * 显示动画.
     */
    private void startAnimation() {
        final ImageView ivSweeper = findViewById(R.id.iv_sweeper);
        final TextView tvSweeper = findViewById(R.id.tv_sweeper_anim_size);
        final RelativeLayout rlIconRoot = findViewById(R.id.rl_icon_anim_root);

        // 设置扫地图标动画效果.
        AnimationUtils.startBounce(ivSweeper);

        // 设置展示大小动画.
        AnimationUtils.animateSizeText(tvSweeper, selectedSize, animDuration);

        // 设置随机图标飞舞动画.
        int animHeight = getWindowManager().getDefaultDisplay().getHeight();
        // Passed with the shared Random to every floating-icon call below.
        int[] iconResIds = new int[]{R.mipmap.cleaner_0, R.mipmap.cleaner_1, R.mipmap.cleaner_2, R.mipmap.cleaner_3,
                R.mipmap.cleaner_4, R.mipmap.cleaner_5, R.mipmap.cleaner_6, R.mipmap.cleaner_7};
        Random random = new Random();
        // Sixteen launches, with i running from 0 to 15 inclusive, so the last argument steps 0,
        // 300, and so on up to 4500.
        for (int i = 0;i <= 15;i++) {
            AnimationUtils.startFloatingIcons(rlIconRoot, random, iconResIds, animHeight, i * 300);
        }

        // 设置动画停止的定时器，动画结束后展示分享界面.
        timerSubscription = Flowable.timer(animDuration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SweeperDoneConsumer.create(this));
    }

    final void openShareAndFinish() {
        // Started before finish, so the next screen is already queued when this one closes.
        startActivity(new Intent(this, ShareActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sweeper);
        computeAnimDuration();
        startAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a timer that has not fired yet, so openShareAndFinish cannot run after
        // this activity is destroyed.
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same two-press rule as ShareActivity: the first press starts a 3000 ms reset timer,
            // and a second press inside that window calls finishAll.
            if (backPressCount < 1) {
                backPressCount++;
                Flowable.timer(3000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SweeperResetConsumer.create(this));
            } else {
                finishAll();
            }
            // Consuming the key keeps a single back press from ending the animation early.
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
