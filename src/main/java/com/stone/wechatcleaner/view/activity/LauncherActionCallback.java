package com.stone.wechatcleaner.view.activity;

import com.stone.wechatcleaner.base.util.PermissionHelper.SettingsCallback;

/**
 * Despite the field name, this holds a PermissionCallback; the return from settings goes to its
 * static onSettingsReturned.
 */
final class LauncherActionCallback implements SettingsCallback {
    private final LauncherActivity.PermissionCallback activity;

    private LauncherActionCallback(LauncherActivity.PermissionCallback callback) {
        this.activity = callback;
    }

    public static SettingsCallback create(LauncherActivity.PermissionCallback callback) {
        return new LauncherActionCallback(callback);
    }

    @Override
    public void onReturnFromSettings() {
        LauncherActivity.PermissionCallback.onSettingsReturned(this.activity);
    }
}
