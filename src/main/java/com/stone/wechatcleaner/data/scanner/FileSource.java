package com.stone.wechatcleaner.data.scanner;

import com.stone.wechatcleaner.data.FileInfo;
import com.stone.wechatcleaner.data.Junk;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Scans the file directories listed by Junk.
 */
final class FileSource implements FlowableOnSubscribe<FileInfo> {

    private final JunkScanner scanner;

    private FileSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static FlowableOnSubscribe<FileInfo> create(JunkScanner scanner) {
        return new FileSource(scanner);
    }

    /**
     * emitter.onComplete() is called only after scanPaths returns for every path.
     */
    @Override
    public void subscribe(FlowableEmitter<FileInfo> emitter) {
        scanner.scanPaths(Junk.getInstance().getFileDirs(), emitter);
        emitter.onComplete();
    }

}
