package com.stone.wechatcleaner.contract.home;

import com.stone.wechatcleaner.data.FileInfo;

/**
 * The scan screen's side of a scan: each found call adds its category's row, the results that
 * follow are counted under it.
 */
public interface ScanListener {

    void onScanStarted();

    void onScanResult(FileInfo fileInfo);

    void onSaveFileFound();

    void onSaveImageFound();

    void onSaveVideoFound();

    void onChatVideoFound();

    void onChatImageFound();

    void onChatAudioFound();

    void onCacheFound();

    void onJunkFound();

    void onScanFinished();
}
