/*
 * Robolectric tests of LauncherActivity's start-up: an explanatory dialog, the system permission
 * request, a settings dialog after a denial, and the choice of next screen once permissions are
 * held. answer plays the system's part by granting on the application shadow and calling the
 * activity's result callback. assertScreen waits through Ui.awaitStart for the next started
 * activity that has no action.
 */
package com.stone.wechatcleaner.view.activity;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.stone.wechatcleaner.base.util.PrefsHelper;
import com.stone.wechatcleaner.wangzherongyao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        // Both keys are reset each time so that a value saved by one test cannot change where
        // another launch goes.
        PrefsHelper.putLong("last_all_clean_time", 0);
        PrefsHelper.putBoolean("is_manual_finish", false);
    }

    private static AlertDialog dialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Fails at once if the latest dialog was dismissed, so click only reaches a dialog still
        // on screen.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(int button) {
        dialog().getButton(button).performClick();
        Ui.idle();
    }

    /** Grants or denies what the system was asked for, as its dialog would. */
    private static String[] answer(LauncherActivity launcher, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Permissions are granted on the application only for a grant, so the activity's later
            // checks see them; a denial leaves them ungranted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // The callback gets the request's own code and permission list, with the same result for
        // each permission.
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return request.requestedPermissions;
    }

    private static void assertScreen(Class<?> screen) throws InterruptedException {
        assertEquals(screen.getName(), Ui.awaitStart(null).getComponent().getClassName());
    }

    @Test
    public void grantOpensHomeAfterTimerAndIsNotAskedAgain() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Arrays.asList(answer(launcher, PackageManager.PERMISSION_GRANTED))
                .contains(WRITE_EXTERNAL_STORAGE));
        assertScreen(HomeActivity.class);
        assertTrue(launcher.isFinishing());

        // A second launch after the grant shows no new dialog: the latest dialog is still the
        // dismissed first one, and Home starts directly.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertScreen(HomeActivity.class);
    }

    @Test
    public void everythingCleanedMinuteAgoOpensNoJunk() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE);
        // With permissions already held, a full clean sixty seconds ago sends the launch to
        // NoJunkActivity instead of Home.
        PrefsHelper.putLong("last_all_clean_time", System.currentTimeMillis() - 60_000);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertScreen(NoJunkActivity.class);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void cancelAtDialogCloses() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void denialShowsSettingsDialogAndReturnRechecks() throws Exception {
        ActivityController<LauncherActivity> controller =
                Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity launcher = controller.get();
        click(DialogInterface.BUTTON_POSITIVE);
        answer(launcher, PackageManager.PERMISSION_DENIED);
        // The idle lets the settings dialog appear after the denial; its message text tells it
        // apart from the first dialog.
        Ui.idle();
        assertEquals(launcher.getString(R.string.permission_dialog_desc),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());

        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("package:" + launcher.getPackageName(),
                Ui.awaitStart(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE);
        // Pausing and resuming stands for coming back from settings; on resume the activity checks
        // again and, now granted, opens Home.
        controller.pause().resume();
        assertScreen(HomeActivity.class);
    }
}
