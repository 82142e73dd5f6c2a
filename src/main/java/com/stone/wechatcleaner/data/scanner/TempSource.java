package com.stone.wechatcleaner.data.scanner;

import com.stone.wechatcleaner.data.FileInfo;
import com.stone.wechatcleaner.data.Junk;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Scans the temp directories listed by Junk.
 */
final class TempSource implements FlowableOnSubscribe<FileInfo> {

    private final JunkScanner scanner;

    private TempSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static FlowableOnSubscribe<FileInfo> create(JunkScanner scanner) {
        return new TempSource(scanner);
    }

    /**
     * emitter.onComplete() runs once, after all temp paths have been walked.
     */
    @Override
    public void subscribe(FlowableEmitter<FileInfo> emitter) {
        scanner.scanPaths(Junk.getInstance().getTempDirs(), emitter);
        emitter.onComplete();
    }

}
