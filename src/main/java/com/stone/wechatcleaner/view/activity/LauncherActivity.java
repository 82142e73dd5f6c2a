/*
 * Starts the app: on Android 6 and later, without the storage and phone-state permissions it shows
 * an explanation dialog, requests the permissions, and on denial offers the settings dialog, after
 * which onResume rechecks. Once permissions are in place, scheduleLaunch waits one second and
 * opens either the no-junk screen or the scan screen, depending on how recently a full clean was
 * recorded. Back key handling requires two presses within three seconds, and onDestroy disposes
 * both timers and resets PermissionHelper.
 */
package com.stone.wechatcleaner.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.stone.wechatcleaner.base.util.PermissionHelper;
import com.stone.wechatcleaner.base.util.PrefsHelper;
import com.stone.wechatcleaner.wangzherongyao.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class LauncherActivity extends BaseActivity {
    /**
     * Set in onCreate and used for intents and permission checks from static callbacks and from
     * the nested callback.
     */
    Context context;
    private Disposable launchSubscription;
    private Disposable exitSubscription;
    /**
     * Set when the user returns from the settings dialog; onResume consumes it once and clears it.
     */
    boolean needsPermissionRecheck;
    int backPressCount;

    /**
     * Runs its body only while the "normal_open" flag is false, then sets the flag, so later
     * launches skip the event call.
     */
    private void recordFirstOpen() {
        boolean isNormalStart = PrefsHelper.getBoolean("normal_open");
        if (!isNormalStart) {
            HashMap<String, String> params = new HashMap<>();
            params.put("value", String.valueOf(0));
            params.put("cn", "portal");
            params.put("lan", Locale.getDefault().getLanguage());
            com.d.a.b.a(this, "cw_firstopen", params);
            PrefsHelper.putBoolean("normal_open", true);
        }
    }

    /**
     * Keeps the disposable so onDestroy can cancel the pending navigation.
     */
    final void scheduleLaunch() {
        launchSubscription =
                Flowable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(LauncherDelayConsumer.create(this));
        recordFirstOpen();
    }

    static void onLaunchDelayFinished(LauncherActivity activity, Long value) {
        long lastCleanTime = PrefsHelper.getLong("last_all_clean_time");
        // Time since the last full clean in whole seconds, e.g. a gap of 125000 ms gives 125.
        long elapsedSeconds = (System.currentTimeMillis() - lastCleanTime) / 1000L;
        boolean isManualFinish = PrefsHelper.getBoolean("is_manual_finish");
        // Skip a new scan if everything was cleaned less than two minutes ago
        if (elapsedSeconds < 120L && !isManualFinish) {
            activity.startActivity(new Intent(activity.context, NoJunkActivity.class));
        } else {
            activity.startActivity(new Intent(activity.context, HomeActivity.class));
            PrefsHelper.putBoolean("is_manual_finish", false);
        }
        // The launcher always removes itself after routing.
        activity.finish();
    }

    /**
     * Not cancelable, so the only ways out are to grant, which starts the request, or cancel,
     * which closes the activity.
     */
    private void showPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.permission_dialog_title)
                .setMessage(R.string.permission_dialog_content)
                .setPositiveButton(R.string.grant, LauncherDialogClickListener.create(this))
                .setNegativeButton(android.R.string.cancel, LauncherDialogCancelListener.create(this))
                .setCancelable(false)
                .show();
    }

    static void onDialogConfirm(LauncherActivity activity, DialogInterface dialog, int which) {
        activity.requestPermissions();
        dialog.dismiss();
    }

    static void onDialogCancel(LauncherActivity activity, DialogInterface dialog, int which) {
        activity.finish();
    }

    final void requestPermissions() {
        // The result comes back through onRequestPermissionsResult, which forwards it to
        // PermissionHelper.
        final int requestCode = 100;
        final String[] permissions =
                {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        PermissionHelper.requestPermissions(this, requestCode, permissions, new PermissionCallback(this));
    }

    /**
     * Result of the permission request; on denial it hands itself to the settings dialog's
     * callbacks.
     */
    static final class PermissionCallback implements PermissionHelper.PermissionResultCallback {
        private final LauncherActivity activity;

        PermissionCallback(LauncherActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            activity.scheduleLaunch();
        }

        @Override
        public void onDenied() {
            PermissionHelper.showSettingsDialog(activity.context);
            PermissionHelper.setSettingsCallback(LauncherActionCallback.create(this));
            PermissionHelper.setDialogCancelListener(LauncherDismissCallback.create(this));
        }

        /**
         * Only sets the flag; the actual recheck happens in onResume.
         */
        static void onSettingsReturned(PermissionCallback callback) {
            callback.activity.needsPermissionRecheck = true;
        }

        static void onDialogCancelled(PermissionCallback callback, DialogInterface dialog) {
            callback.activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        context = this;
        // Below Android 6 the permission check is skipped and the launch is scheduled at once.
        boolean shouldRequestPermissions =
                PermissionHelper.isMarshmallowOrLater() && !PermissionHelper.hasStoragePhonePermissions(this);
        if (shouldRequestPermissions) {
            showPermissionDialog();
        } else {
            scheduleLaunch();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the timers stops navigation or a counter reset from firing after the activity
        // is gone.
        PermissionHelper.reset();
        if (launchSubscription != null && !launchSubscription.isDisposed()) {
            launchSubscription.dispose();
        }
        if (exitSubscription != null && !exitSubscription.isDisposed()) {
            exitSubscription.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // The first back press is consumed and starts a three-second reset timer; only a second
        // press within that window reaches super.onKeyDown.
        if (keyCode != KeyEvent.KEYCODE_BACK || backPressCount >= 1) {
            handled = super.onKeyDown(keyCode, event);
        } else {
            handled = true;
            backPressCount++;
            // Reset the back-press counter after three seconds
            exitSubscription = Flowable.timer(3000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LauncherTimerConsumer.create(this));
        }
        return handled;
    }

    static void onTimerFinished(LauncherActivity activity, Long value) {
        activity.backPressCount = 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding lets PermissionHelper decide between onGranted and onDenied on
        // PermissionCallback.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsPermissionRecheck) {
            // Permissions granted in settings continue the launch; anything else closes the app's
            // entry screen.
            if (PermissionHelper.hasStoragePhonePermissions(context)) {
                scheduleLaunch();
            } else {
                finish();
            }
            needsPermissionRecheck = false;
        }
    }

}
