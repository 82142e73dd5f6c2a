package com.stone.wechatcleaner.data.scanner;

import a.a.d_2;
import a.a.e_2;

import com.stone.wechatcleaner.data.Junk;

/**
 * Scans the video directories listed by Junk.
 */
final class VideoSource implements e_2 {

    private final JunkScanner scanner;

    private VideoSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static e_2 create(JunkScanner scanner) {
        return new VideoSource(scanner);
    }

    /**
     * emitter.a() follows the scan of every listed path, even when nothing was found.
     */
    @Override
    public void a(d_2 emitter) {
        scanner.scanPaths(Junk.getInstance().getVideoDirs(), emitter);
        emitter.a();
    }

}
