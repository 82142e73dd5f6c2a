package com.stone.wechatcleaner.data.scanner;

import com.stone.wechatcleaner.data.FileInfo;
import com.stone.wechatcleaner.data.Junk;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Scans the saved video directories listed by Junk.
 */
final class SavedVideoSource implements FlowableOnSubscribe<FileInfo> {

    private final JunkScanner scanner;

    private SavedVideoSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static FlowableOnSubscribe<FileInfo> create(JunkScanner scanner) {
        return new SavedVideoSource(scanner);
    }

    /**
     * emitter.onComplete() is called only after scanPaths returns for every path.
     */
    @Override
    public void subscribe(FlowableEmitter<FileInfo> emitter) {
        scanner.scanPaths(Junk.getInstance().getSavedVideoDirs(), emitter);
        emitter.onComplete();
    }

}
