/*
 * Robolectric tests of ShareActivity, the result screen after a clean: the freed size text, quit
 * and back closing every open screen, when the rating prompt appears or stays hidden, and sending
 * a link to WeChat. setUp writes a fixed baseline into PrefsHelper before each test. The tests
 * read the outcome back from the same keys or from ratingDialog.
 */
package com.stone.wechatcleaner.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.stone.wechatcleaner.base.util.PrefsHelper;
import com.stone.wechatcleaner.wangzherongyao.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    private static final long DAY = 24 * 3600 * 1000L;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        // 5L << 20 is 5 × 1,048,576 bytes, which the screen shows as "5.00 MB".
        PrefsHelper.putLong("selected_size", 5L << 20);
        PrefsHelper.putBoolean("is_all_selected", false);
        // Individual tests overwrite open_time, first_clean_finish_time and this version code to
        // drive the rating prompt.
        PrefsHelper.putInt("key_app_version_code", 1204);
        PrefsHelper.putInt("open_time", 0);
        PrefsHelper.putLong("first_clean_finish_time", 0);
        PrefsHelper.putBoolean("key_never_show", false);
        PrefsHelper.putBoolean("key_current_version_never_show", false);
    }

    private static ShareActivity visit() {
        return Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        Ui.idle();
    }

    @Test
    public void showsSizeAndQuitClosesEveryScreen() {
        // With everything selected, the back area stays hidden and the visit records a
        // last_all_clean_time at or after start.
        PrefsHelper.putBoolean("is_all_selected", true);
        long start = System.currentTimeMillis();
        // This screen is built first so the checks can show that quit and back finish other
        // screens too, not only this one.
        NoJunkActivity earlier = Robolectric.buildActivity(NoJunkActivity.class).setup().get();
        ShareActivity result = visit();
        assertEquals("5.00 MB", ((TextView) result.findViewById(R.id.tv_size_result)).getText().toString());
        assertEquals(View.INVISIBLE, result.findViewById(R.id.rl_result_back).getVisibility());
        assertTrue(PrefsHelper.getLong("last_all_clean_time") >= start);
        tap(result.getWindow().getDecorView(), R.id.bt_quit_share);
        assertTrue(earlier.isFinishing() && result.isFinishing());
    }

    @Test
    public void backTwiceClosesEveryScreen() {
        NoJunkActivity earlier = Robolectric.buildActivity(NoJunkActivity.class).setup().get();
        ShareActivity result = visit();
        // The first back press keeps the screen open; the second finishes both it and the earlier
        // screen.
        NoJunkActivityTest.pressBack(result);
        assertFalse(result.isFinishing());
        NoJunkActivityTest.pressBack(result);
        assertTrue(earlier.isFinishing() && result.isFinishing());
    }

    /** Three visits count, then after three days the next visit asks; rate opens the market. */
    @Test
    public void promptAfterThreeVisitsAndThreeDaysRateOpensMarket() throws Exception {
        PrefsHelper.putInt("key_app_version_code", 1);
        PrefsHelper.putInt("open_time", 5);
        for (int i = 0; i < 3; i++) {
            assertNull(visit().ratingDialog);
        }
        // The first clean is set three days and one second in the past, so the fourth visit shows
        // the prompt.
        PrefsHelper.putLong("first_clean_finish_time", System.currentTimeMillis() - 3 * DAY - 1000);
        assertNotNull(visit().ratingDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        tap(prompt.getWindow().getDecorView(), R.id.bt_prompt_positive);
        assertFalse(prompt.isShowing());
        Intent market = Ui.awaitStart(Intent.ACTION_VIEW);
        // The market link must end with "=" followed by the package name.
        assertTrue(market.getDataString().endsWith("=" + prompt.getContext().getPackageName()));
        assertNull(visit().ratingDialog);
    }

    @Test
    public void laterHidesPromptForThisVersion() {
        // Three recorded openings and a first clean four days old make the prompt show on this
        // first visit.
        PrefsHelper.putInt("open_time", 3);
        PrefsHelper.putLong("first_clean_finish_time", System.currentTimeMillis() - 4 * DAY);
        visit();
        Dialog prompt = ShadowDialog.getLatestDialog();
        tap(prompt.getWindow().getDecorView(), R.id.bt_prompt_negative);
        assertFalse(prompt.isShowing());
        assertNull(visit().ratingDialog);
        // With an older version code stored, the next visit clears the current-version never-show
        // flag.
        PrefsHelper.putInt("key_app_version_code", 1203);
        visit();
        assertFalse(PrefsHelper.getBoolean("key_current_version_never_show"));
    }

    @Test
    public void chatAndMomentsSendLinkToWeChat() {
        ShareActivity result = visit();
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        // The proxy records each sendReq request and answers true to methods returning boolean and
        // null to the rest, so nothing reaches WeChat.
        result.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[] {IWXAPI.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((SendMessageToWX.Req) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? true : null;
                });
        // The cancel button closes the dialog without sending, so three rounds yield two requests.
        int[] buttons = {R.id.rl_root_share_wechat, R.id.rl_root_share_wechat_moments, R.id.share_button_cancel};
        for (int button : buttons) {
            tap(result.getWindow().getDecorView(), R.id.bt_share);
            Dialog dialog = ShadowDialog.getLatestDialog();
            tap(dialog.getWindow().getDecorView(), button);
            assertFalse(dialog.isShowing());
        }
        assertEquals(2, sent.size());
        for (int i = 0; i < 2; i++) {
            SendMessageToWX.Req req = sent.get(i);
            // The first request targets a chat session and the second the moments timeline.
            assertEquals(i == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline, req.scene);
            assertEquals(result.getString(R.string.share_title), req.message.title);
            assertEquals(result.getString(R.string.share_content), req.message.description);
            assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.startsWith("http"));
            // The thumbnail bytes must decode to a bitmap.
            assertTrue(BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length) != null);
            assertTrue(req.checkArgs());
        }
    }
}
