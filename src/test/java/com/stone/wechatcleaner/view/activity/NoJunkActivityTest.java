/*
 * Robolectric tests that NoJunkActivity closes from its button, and from the back key only on the
 * second press.
 */
package com.stone.wechatcleaner.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.stone.wechatcleaner.wangzherongyao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class NoJunkActivityTest {

    @Test
    public void buttonCloses() {
        ShadowChoreographer.setPaused(true);
        NoJunkActivity screen = Robolectric.buildActivity(NoJunkActivity.class).setup().get();
        screen.findViewById(R.id.button_no_junk).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backTwiceLeaves() {
        ShadowChoreographer.setPaused(true);
        NoJunkActivity screen = Robolectric.buildActivity(NoJunkActivity.class).setup().get();
        pressBack(screen);
        assertFalse(screen.isFinishing());
        pressBack(screen);
        assertTrue(screen.isFinishing());
    }

    /**
     * Idles the looper first so earlier work is done, then sends a full back press as a down and
     * an up event; ShareActivityTest reuses this helper.
     */
    static void pressBack(Activity screen) {
        Ui.idle();
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
