/*
 * Holds one LauncherActivity.PermissionCallback and adapts it to PermissionHelper's
 * SettingsCallback interface, so code that only knows SettingsCallback can signal the return from
 * settings to that specific callback instance.
 */
package com.stone.wechatcleaner.view.activity;

import com.stone.wechatcleaner.base.util.PermissionHelper.SettingsCallback;

/**
 * Hands the return from settings to the PermissionCallback's static onSettingsReturned.
 */
final class LauncherActionCallback implements SettingsCallback {
    /**
     * Passed on explicitly because the target handler is static and needs the instance.
     */
    private final LauncherActivity.PermissionCallback callback;

    private LauncherActionCallback(LauncherActivity.PermissionCallback callback) {
        this.callback = callback;
    }

    public static SettingsCallback create(LauncherActivity.PermissionCallback callback) {
        return new LauncherActionCallback(callback);
    }

    @Override
    public void onReturnFromSettings() {
        LauncherActivity.PermissionCallback.onSettingsReturned(this.callback);
    }
}
