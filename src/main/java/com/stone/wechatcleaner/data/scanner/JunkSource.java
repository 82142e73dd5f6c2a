package com.stone.wechatcleaner.data.scanner;

import com.stone.wechatcleaner.data.FileInfo;
import com.stone.wechatcleaner.data.Junk;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Scans the junk directories listed by Junk.
 */
final class JunkSource implements FlowableOnSubscribe<FileInfo> {

    private final JunkScanner scanner;

    private JunkSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static FlowableOnSubscribe<FileInfo> create(JunkScanner scanner) {
        return new JunkSource(scanner);
    }

    /**
     * Type 8 entries from the asset end up here; emitter.onComplete() comes last.
     */
    @Override
    public void subscribe(FlowableEmitter<FileInfo> emitter) {
        scanner.scanPaths(Junk.getInstance().getJunkDirs(), emitter);
        emitter.onComplete();
    }

}
