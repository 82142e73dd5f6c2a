package com.stone.wechatcleaner.data.scanner;

import com.stone.wechatcleaner.data.FileInfo;
import com.stone.wechatcleaner.data.Junk;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Scans the other directories listed by Junk.
 */
final class OtherSource implements FlowableOnSubscribe<FileInfo> {

    private final JunkScanner scanner;

    private OtherSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static FlowableOnSubscribe<FileInfo> create(JunkScanner scanner) {
        return new OtherSource(scanner);
    }

    /**
     * Type 8 entries from the asset end up here; emitter.onComplete() comes last.
     */
    @Override
    public void subscribe(FlowableEmitter<FileInfo> emitter) {
        scanner.scanPaths(Junk.getInstance().getOtherDirs(), emitter);
        emitter.onComplete();
    }

}
