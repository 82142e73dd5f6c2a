package com.stone.wechatcleaner.data.scanner;

import a.a.d_2;
import a.a.e_2;

import com.stone.wechatcleaner.data.Junk;

/**
 * Scans the voice directories listed by Junk.
 */
final class VoiceSource implements e_2 {

    private final JunkScanner scanner;

    private VoiceSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static e_2 create(JunkScanner scanner) {
        return new VoiceSource(scanner);
    }

    /**
     * An empty voice list still reaches emitter.a() without emitting any file.
     */
    @Override
    public void a(d_2 emitter) {
        scanner.scanPaths(Junk.getInstance().getVoiceDirs(), emitter);
        emitter.a();
    }

}
