package com.stone.wechatcleaner.contract.home;

/**
 * Runs the scan and the clean for the scan screen.
 */
public interface ScanPresenter {

    void reportCleanClicked();

    void onCleanStarted();

    void onStopClicked();

    void onCategoryClicked(String name, long size);

    void onBackKeyPressed();
}
