package com.stone.wechatcleaner.data.scanner;

import com.stone.wechatcleaner.data.FileInfo;
import com.stone.wechatcleaner.data.Junk;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Scans the saved file directories listed by Junk.
 */
final class SavedFileSource implements FlowableOnSubscribe<FileInfo> {

    private final JunkScanner scanner;

    private SavedFileSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static FlowableOnSubscribe<FileInfo> create(JunkScanner scanner) {
        return new SavedFileSource(scanner);
    }

    /**
     * emitter.onComplete() follows the scan of every listed path, even when nothing was found.
     */
    @Override
    public void subscribe(FlowableEmitter<FileInfo> emitter) {
        scanner.scanPaths(Junk.getInstance().getSavedFileDirs(), emitter);
        emitter.onComplete();
    }

}
