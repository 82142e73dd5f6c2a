/*
 * Opens this app's page in an app store and keeps, in shared preferences, the show or never-show
 * decision for that prompt. openMarket asks the package manager for each listed store package in
 * order and sends a market details intent to the first one installed, or opens a web page when
 * none is found. resetIfVersionChanged clears the per-version never-show flag and zeroes two
 * stored values whenever the stored version code is not 1204.
 */
package com.stone.wechatcleaner.base.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.stone.wechatcleaner.base.App;

import java.util.ArrayList;
import java.util.List;

/**
 * open market to show this app page
 *
 */
public class MarketLauncher {

    /**
     * Order matters: the first installed package in this list is the one used.
     */
    private static List<String> marketPackages;

    static {
        marketPackages = new ArrayList<>();

        marketPackages.add("com.huawei.appmarket");
        marketPackages.add("com.baidu.appsearch");
        marketPackages.add("com.tencent.android.qqdownloader");
        marketPackages.add("com.qihoo.appstore");
        marketPackages.add("com.xiaomi.market");
        marketPackages.add("com.oppo.market");
        marketPackages.add("com.bbk.appstore");
        marketPackages.add("com.wandoujia.phoenix2");
        marketPackages.add("cn.goapk.market");
        marketPackages.add("com.pp.assistant");
        marketPackages.add("com.lenovo.leos.appstore");
        marketPackages.add("com.sogou.appmall");
        marketPackages.add("com.mumayi.market.ui");
        marketPackages.add("com.coolapk.market");
    }

    private static PackageInfo findInstalledMarket(PackageManager packageManager) {
        for (String pkg : marketPackages) {
            PackageInfo packageInfo = getPackageInfoOrNull(packageManager, pkg);
            if (packageInfo != null) {
                return packageInfo;
            }
        }
        return null;
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package; any exception here counts
     * as not installed.
     */
    private static PackageInfo getPackageInfoOrNull(PackageManager packageManager, String name) {
        try {
            return packageManager.getPackageInfo(name, 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 打开应用市场
     */
    public static void openMarket() {
        Context context = App.getContext();
        String selfPackage = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo marketInfo = findInstalledMarket(packageManager);
        if (marketInfo != null) {
            openMarketDetail(context, marketInfo.packageName, selfPackage);
        } else {
            // Fallback when no listed store is installed: a generic VIEW intent for a web page
            // carrying this package name.
            openUrl(context, "http://android.myapp.com/myapp/detail.htm?apkName=" + selfPackage);
        }
    }

    private static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is required because the context is the Application, not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void openMarketDetail(Context context, String marketPackage, String selfPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + selfPackage));
        // setPackage pins the intent to the found store, so no app chooser appears.
        intent.setPackage(marketPackage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public static void setNeverShow(boolean neverShow) {
        PrefsHelper.putBoolean("key_never_show", neverShow);
    }

    public static void setCurrentVersionNeverShow(boolean neverShow) {
        PrefsHelper.putBoolean("key_current_version_never_show", neverShow);
    }

    public static boolean shouldShow() {
        // Either flag suppresses the prompt; both default to false, so a fresh install shows it.
        boolean alreadyShow = PrefsHelper.getBoolean("key_never_show") || PrefsHelper.getBoolean("key_current_version_never_show");
        return !alreadyShow;
    }


    public static void resetIfVersionChanged() {
        if (isVersionChanged()) {
            PrefsHelper.putInt("open_time", 0);
            PrefsHelper.putLong("first_clean_finish_time", 0);
            // Storing the code makes the reset run once per version; the general never-show flag
            // is left untouched.
            PrefsHelper.putInt("key_app_version_code", 1204);
            PrefsHelper.putBoolean("key_current_version_never_show", false);
        }
    }

    private static boolean isVersionChanged() {
        return PrefsHelper.getInt("key_app_version_code") != 1204;
    }

}
