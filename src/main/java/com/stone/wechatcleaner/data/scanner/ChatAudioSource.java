/*
 * Emits each file JunkScanner finds under the chat audio directories from Junk, then completes;
 * every subscription reads the directory list again.
 */
package com.stone.wechatcleaner.data.scanner;

import com.stone.wechatcleaner.data.FileInfo;
import com.stone.wechatcleaner.data.Junk;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Scans the chat audio directories listed by Junk.
 */
final class ChatAudioSource implements FlowableOnSubscribe<FileInfo> {

    private final JunkScanner scanner;

    private ChatAudioSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static FlowableOnSubscribe<FileInfo> create(JunkScanner scanner) {
        return new ChatAudioSource(scanner);
    }

    @Override
    public void subscribe(FlowableEmitter<FileInfo> emitter) {
        scanner.scanPaths(Junk.getInstance().getChatAudioDirs(), emitter);
        // Reached only after scanPaths has walked every path, so an empty list still completes
        // with no items.
        emitter.onComplete();
    }

}
