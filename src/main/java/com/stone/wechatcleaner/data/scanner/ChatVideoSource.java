/*
 * Emits one FileInfo per file found under the chat video paths, then completes;
 * JunkScanner.getChatVideoFiles builds its Flowable from this source.
 */
package com.stone.wechatcleaner.data.scanner;

import com.stone.wechatcleaner.data.FileInfo;
import com.stone.wechatcleaner.data.Junk;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Scans the chat video directories listed by Junk.
 */
final class ChatVideoSource implements FlowableOnSubscribe<FileInfo> {

    private final JunkScanner scanner;

    private ChatVideoSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance.
     */
    public static FlowableOnSubscribe<FileInfo> create(JunkScanner scanner) {
        return new ChatVideoSource(scanner);
    }

    @Override
    public void subscribe(FlowableEmitter<FileInfo> emitter) {
        scanner.scanPaths(Junk.getInstance().getChatVideoDirs(), emitter);
        emitter.onComplete();
    }

}
