package com.stone.wechatcleaner.data.scanner;

import com.stone.wechatcleaner.data.FileInfo;
import com.stone.wechatcleaner.data.Junk;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Scans the saved image directories listed by Junk.
 */
final class SavedImageSource implements FlowableOnSubscribe<FileInfo> {

    private final JunkScanner scanner;

    private SavedImageSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static FlowableOnSubscribe<FileInfo> create(JunkScanner scanner) {
        return new SavedImageSource(scanner);
    }

    /**
     * An empty saved-image list still reaches emitter.onComplete() without emitting any file.
     */
    @Override
    public void subscribe(FlowableEmitter<FileInfo> emitter) {
        scanner.scanPaths(Junk.getInstance().getSavedImageDirs(), emitter);
        emitter.onComplete();
    }

}
