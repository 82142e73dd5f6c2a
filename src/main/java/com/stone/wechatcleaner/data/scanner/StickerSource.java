/*
 * Emits one FileInfo per file found under the sticker paths, then completes;
 * JunkScanner.getStickerFiles builds its Flowable from this source.
 */
package com.stone.wechatcleaner.data.scanner;

import com.stone.wechatcleaner.data.FileInfo;
import com.stone.wechatcleaner.data.Junk;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Scans the sticker directories listed by Junk.
 */
final class StickerSource implements FlowableOnSubscribe<FileInfo> {

    private final JunkScanner scanner;

    private StickerSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static FlowableOnSubscribe<FileInfo> create(JunkScanner scanner) {
        return new StickerSource(scanner);
    }

    @Override
    public void subscribe(FlowableEmitter<FileInfo> emitter) {
        // The walk is synchronous, so every file is emitted before onComplete, and an empty path
        // list completes at once.
        scanner.scanPaths(Junk.getInstance().getStickerDirs(), emitter);
        emitter.onComplete();
    }

}
