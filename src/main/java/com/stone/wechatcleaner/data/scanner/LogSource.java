package com.stone.wechatcleaner.data.scanner;

import com.stone.wechatcleaner.data.FileInfo;
import com.stone.wechatcleaner.data.Junk;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Scans the log directories listed by Junk.
 */
final class LogSource implements FlowableOnSubscribe<FileInfo> {

    private final JunkScanner scanner;

    private LogSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static FlowableOnSubscribe<FileInfo> create(JunkScanner scanner) {
        return new LogSource(scanner);
    }

    @Override
    public void subscribe(FlowableEmitter<FileInfo> emitter) {
        scanner.scanPaths(Junk.getInstance().getLogDirs(), emitter);
        emitter.onComplete();
    }

}
