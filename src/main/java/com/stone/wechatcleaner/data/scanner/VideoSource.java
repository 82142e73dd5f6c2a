package com.stone.wechatcleaner.data.scanner;

import com.stone.wechatcleaner.data.FileInfo;
import com.stone.wechatcleaner.data.Junk;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Scans the video directories listed by Junk.
 */
final class VideoSource implements FlowableOnSubscribe<FileInfo> {

    private final JunkScanner scanner;

    private VideoSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static FlowableOnSubscribe<FileInfo> create(JunkScanner scanner) {
        return new VideoSource(scanner);
    }

    /**
     * emitter.onComplete() follows the scan of every listed path, even when nothing was found.
     */
    @Override
    public void subscribe(FlowableEmitter<FileInfo> emitter) {
        scanner.scanPaths(Junk.getInstance().getVideoDirs(), emitter);
        emitter.onComplete();
    }

}
