/*
 * Shows the result screen after a clean: it reads the cleaned size and the all-selected flag from
 * preferences, displays the formatted size, and wires the back, quit and share views to listener
 * classes that reach back into its package-private fields. It may also offer a rating dialog.
 * onCreate runs registerWeChat, loadSettings, bindViews and scheduleRatingPrompt in that order,
 * because the views and the rating check rely on fields loaded earlier. The back key needs two
 * presses within three seconds to close every activity.
 */
package com.stone.wechatcleaner.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.stone.wechatcleaner.base.util.FileSizeFormatter;
import com.stone.wechatcleaner.base.util.MarketLauncher;
import com.stone.wechatcleaner.base.util.PrefsHelper;
import com.stone.wechatcleaner.clean.callback.CleanCallback;
import com.stone.wechatcleaner.stats.StatsTracker;
import com.stone.wechatcleaner.view.widget.PromptDialog;
import com.stone.wechatcleaner.wangzherongyao.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ShareActivity extends BaseActivity implements CleanCallback {
    /**
     * Package-private so the share and rating listeners can record events through it; it is
     * created in loadSettings, so it is null before that runs.
     */
    StatsTracker statsTracker;
    /**
     * Byte count read from preferences; it is shown formatted, sent with share events, and must be
     * above zero for the rating dialog to appear.
     */
    long selectedSize;
    /**
     * Counts back presses within the current three-second window; ShareTimerConsumer resets it to
     * 0.
     */
    int backPressCount;
    private boolean allSelected;
    IWXAPI wxApi;
    /**
     * Set only when showRatingDialog runs; the rate and later listeners dismiss the dialog through
     * it.
     */
    PromptDialog ratingDialog;

    /**
     * 微信分享注册AppID.
     */
    private void registerWeChat() {
        // Stored in wxApi because ShareShareClickListener later passes it to ShareHelper.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 加载保存的配置.
     */
    private void loadSettings() {
        statsTracker = new StatsTracker(this);
        selectedSize = PrefsHelper.getLong("selected_size");
        allSelected = PrefsHelper.getBoolean("is_all_selected");
        // Stamps the current time each time this screen opens after a clean with everything
        // selected.
        if (allSelected) {
            PrefsHelper.putLong("last_all_clean_time", System.currentTimeMillis());
        }
    }

    /**
     * 绑定UI组件.
     */
    private void bindViews() {
        TextView tvValue = findViewById(R.id.tv_size_result);
        RelativeLayout rlBack = findViewById(R.id.rl_result_back);
        Button btQuit = findViewById(R.id.bt_quit_share);
        Button btShare = findViewById(R.id.bt_share);

        // Invisible rather than gone, so the back area keeps its layout space when everything was
        // cleaned.
        rlBack.setVisibility(allSelected ? View.INVISIBLE : View.VISIBLE);
        tvValue.setText(FileSizeFormatter.formatSize(selectedSize));
        rlBack.setOnClickListener(ShareFinishClickListener.create(this));
        btQuit.setOnClickListener(ShareQuitClickListener.create(this));
        btShare.setOnClickListener(ShareShareClickListener.create(this));
    }

    /**
     * 初始化应用好评系统.
     */
    private void scheduleRatingPrompt() {
        MarketLauncher.resetIfVersionChanged();

        // 记录第一次到达结果页的时间.
        long firstCleanTime = PrefsHelper.getLong("first_clean_finish_time");
        long currentTime = System.currentTimeMillis();
        // A stored 0 is treated as never recorded, so the first visit starts the clock and
        // sinceFirstClean becomes 0.
        if (firstCleanTime == 0) {
            PrefsHelper.putLong("first_clean_finish_time", currentTime);
            firstCleanTime = currentTime;
        }
        // For example, a first visit 73 hours ago gives 262,800,000 ms, which is past the
        // 259,200,000 ms three-day limit, so the else branch applies; there the dialog needs an
        // openCount of 3, a nonzero selectedSize and MarketLauncher.shouldShow().
        long sinceFirstClean = currentTime - firstCleanTime;

        // 获取进入结果页面的次数.
        int openCount = PrefsHelper.getInt("open_time");
        // 当第一次清理时间不足三天，累计显示结果页面三次.
        if (sinceFirstClean < 3 * 24 * 3600 * 1000) {
            // The counter stops at 3, so during the first three days it goes 0, 1, 2, 3 and then
            // stays; a fourth visit on day two leaves it at 3.
            if (openCount < 3) {
                PrefsHelper.putInt("open_time", openCount + 1);
            }
        } else if (openCount >= 3 && selectedSize > 0 && MarketLauncher.shouldShow()) {
            showRatingDialog();
        }
    }

    private void showRatingDialog() {
        ratingDialog = new PromptDialog(this);
        ratingDialog.setPositiveListener(ShareRateClickListener.create(this));
        ratingDialog.setNegativeListener(ShareLaterClickListener.create(this));
        ratingDialog.showDialog();

        // Counted each time the dialog is built and shown.
        statsTracker.trackRateUsShown();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews calls findViewById.
        setContentView(R.layout.activity_result);

        registerWeChat();
        loadSettings();
        bindViews();
        scheduleRatingPrompt();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only the back key is intercepted; all other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press raises the count to 1 and starts a 3000 ms timer, delivered on the
            // main thread, that resets it; a second press before the timer fires closes all
            // activities through finishAll.
            if (backPressCount < 1) {
                backPressCount++;
                Flowable.timer(3000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ShareTimerConsumer.create(this));
            } else {
                finishAll();
            }
            // Returning true consumes the event, so a single back press neither finishes this
            // activity nor reaches super.
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
