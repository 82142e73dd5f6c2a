package com.stone.wechatcleaner.data.scanner;

import com.stone.wechatcleaner.data.FileInfo;
import com.stone.wechatcleaner.data.Junk;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Scans the chat image directories listed by Junk.
 */
final class ChatImageSource implements FlowableOnSubscribe<FileInfo> {

    private final JunkScanner scanner;

    private ChatImageSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static FlowableOnSubscribe<FileInfo> create(JunkScanner scanner) {
        return new ChatImageSource(scanner);
    }

    /**
     * emitter.onComplete() runs once, after all chat-image paths have been walked.
     */
    @Override
    public void subscribe(FlowableEmitter<FileInfo> emitter) {
        scanner.scanPaths(Junk.getInstance().getChatImageDirs(), emitter);
        emitter.onComplete();
    }

}
