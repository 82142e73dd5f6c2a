/*
 * Flowable source for cache files: on subscribe it walks every cache path from Junk through
 * JunkScanner, emitting one FileInfo per file, then completes.
 */
package com.stone.wechatcleaner.data.scanner;

import com.stone.wechatcleaner.data.FileInfo;
import com.stone.wechatcleaner.data.Junk;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

final class CacheSource implements FlowableOnSubscribe<FileInfo> {

    private final JunkScanner scanner;

    private CacheSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static FlowableOnSubscribe<FileInfo> create(JunkScanner scanner) {
        return new CacheSource(scanner);
    }

    /**
     * emitter.onComplete() is called once, and only after every listed path has been scanned.
     */
    @Override
    public void subscribe(FlowableEmitter<FileInfo> emitter) {
        // Runs on the subscribing thread. If scanning throws, onComplete is skipped and
        // Flowable.create passes the error to onError.
        scanner.scanPaths(Junk.getInstance().getCacheDirs(), emitter);
        emitter.onComplete();
    }

}
