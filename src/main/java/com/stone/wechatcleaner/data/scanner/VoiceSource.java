package com.stone.wechatcleaner.data.scanner;

import com.stone.wechatcleaner.data.FileInfo;
import com.stone.wechatcleaner.data.Junk;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Scans the voice directories listed by Junk.
 */
final class VoiceSource implements FlowableOnSubscribe<FileInfo> {

    private final JunkScanner scanner;

    private VoiceSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static FlowableOnSubscribe<FileInfo> create(JunkScanner scanner) {
        return new VoiceSource(scanner);
    }

    /**
     * An empty voice list still reaches emitter.onComplete() without emitting any file.
     */
    @Override
    public void subscribe(FlowableEmitter<FileInfo> emitter) {
        scanner.scanPaths(Junk.getInstance().getVoiceDirs(), emitter);
        emitter.onComplete();
    }

}
