/*
 * Runtime permission helper built on static state: requestPermissions stores the callback and
 * request code, answers at once when everything is granted, and otherwise asks the Activity for
 * just the denied permissions. The Activity must forward its onRequestPermissionsResult arguments
 * here, where they are matched against the stored code before onGranted or onDenied fires. A
 * settings dialog sends users to the app details screen, with its cancel and settings hooks also
 * kept in static fields; reset clears the result and settings callbacks.
 */
package com.stone.wechatcleaner.base.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.stone.wechatcleaner.wangzherongyao.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    /**
     * -1 means no request is pending, and onRequestPermissionsResult ignores results until a
     * request stores a real code.
     */
    private static int requestCode = -1;
    private static PermissionResultCallback resultCallback;

    /**
     * Package-private so DialogCancelHandler can read it; reset leaves it set.
     */
    static DialogCancelListener dialogCancelListener;

    private static SettingsCallback settingsCallback;


    /**
     * Relies on checkCaller having run: anything that is not a Fragment is cast to Activity.
     */
    private static Context getContext(Object obj) {
        if(obj instanceof Fragment) {
            return ((Fragment)obj).getActivity();
        }

        return (Activity)obj;
    }

    private static List<String> getDeniedPermissions(Context context, String... permissions) {
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            // Collects only permissions reported DENIED, so a partly granted set is asked again
            // only for the rest.
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                needRequest.add(permission);
            }
        }

        return needRequest;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionHelper.requestCode == -1) {
            return;
        }

        // Results carrying another request code are ignored so this helper's callback does not
        // fire for them.
        if (requestCode != PermissionHelper.requestCode) {
            return;
        }

        // An empty grantResults array, which Android delivers when a request is interrupted,
        // reaches onGranted because allGranted finds no failing entry.
        if (allGranted(grantResults)) {
            if (resultCallback != null) {
                resultCallback.onGranted();
            }
        }
        else {
            if (resultCallback != null) {
                resultCallback.onDenied();
            }
        }
    }


    public static void requestPermissions(Activity activity, final int requestCode, final String[] permissions, final PermissionResultCallback requestCallback) {
        doRequestPermissions(activity, requestCode, permissions, requestCallback);
    }

    public static void showSettingsDialog(Context context) {
        // setCancelable(false) blocks back-press and outside-tap cancels, so the cancel listener
        // runs only through the Cancel button, which calls dialog.cancel().
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.permission_dialog_title)
                .setMessage(R.string.permission_dialog_desc)
                .setNegativeButton(android.R.string.cancel, DismissOnClickListener.getInstance())
                .setPositiveButton(R.string.to_settings, OpenSettingsClickListener.create(context))
                .setCancelable(false)
                .setOnCancelListener(DialogCancelHandler.getInstance());
        builder.show();
    }

    public static void setDialogCancelListener(DialogCancelListener dialogCancelListener) {
        // A null argument is ignored rather than clearing the stored listener.
        if (dialogCancelListener != null) {
            PermissionHelper.dialogCancelListener = dialogCancelListener;
        }
    }

    public interface DialogCancelListener {
        void onCancelled(DialogInterface dialog);
    }

    public interface PermissionResultCallback {
        void onGranted();
        void onDenied();
    }

    public interface SettingsCallback {
        void onReturnFromSettings();
    }

    public static void setSettingsCallback(SettingsCallback callback) {
        if (callback != null) {
            settingsCallback = callback;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static void doRequestPermissions(Object obj, final int requestCode, final String[] permissions, final PermissionResultCallback requestCallback) {
        checkCaller(obj);

        // Stored before the check so both the immediate onGranted and a later
        // onRequestPermissionsResult reach the same callback; each new request replaces the
        // earlier one.
        PermissionHelper.resultCallback = requestCallback;
        // Below Marshmallow hasPermissions returns true, so callers get onGranted with no system
        // dialog.
        boolean hasPermissions = hasPermissions(getContext(obj), permissions);

        if (hasPermissions) {
            if (PermissionHelper.resultCallback != null) {
                PermissionHelper.resultCallback.onGranted();
            }
            return;
        }

        List<String> needRequest = getDeniedPermissions(getContext(obj), permissions);
        if (needRequest.size() > 0) {
            // Set before asking so the result can be matched when onRequestPermissionsResult is
            // called.
            PermissionHelper.requestCode = requestCode;

            if (obj instanceof Activity) {
                ((Activity)obj).requestPermissions(needRequest.toArray(new String[needRequest.size()]), requestCode);
            }
            else if (obj instanceof Fragment) {
                ((Fragment)obj).requestPermissions(needRequest.toArray(new String[needRequest.size()]), requestCode);
            }
            else {
                PermissionHelper.requestCode = -1;
            }

        }
    }

    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private static boolean allGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Drops the result and settings callbacks held in static fields; the request code and dialog
     * cancel listener stay as they are.
     */
    public static void reset() {
        PermissionHelper.resultCallback = null;
        PermissionHelper.settingsCallback = null;
    }

    private static void checkCaller(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Activity or Fragment should not be null");
        }

        boolean isActivity = obj instanceof Activity;
        boolean isFragment = obj instanceof Fragment;

        if (!isActivity && !isFragment) {
            throw new IllegalArgumentException("Caller must be an Activity or a Fragment");
        }
    }

    /**
     * 检查存储卡读 {@link android.Manifest.permission#WRITE_EXTERNAL_STORAGE}以及电话状态的读{@link android.Manifest.permission#READ_PHONE_STATE}写权限
     */
    public static boolean hasStoragePhonePermissions(Context context) {
        // Requires both permissions; unlike hasPermissions, it checks regardless of SDK level.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }



    private static boolean hasPermissions(Context context, String... permissions) {
        if (isMarshmallowOrLater()) {
            for (String permission : permissions) {
                // Compares against DENIED, so any result other than denied counts as granted.
                boolean granted = ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_DENIED;
                if (!granted) {
                    return false;
                }
            }

        }

        return true;
    }

    static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + context.getPackageName());
        intent.setData(uri);
        context.startActivity(intent);

        // The callback runs right after startActivity returns, while the settings screen is being
        // launched.
        if (settingsCallback != null) {
            settingsCallback.onReturnFromSettings();
        }
    }

}
