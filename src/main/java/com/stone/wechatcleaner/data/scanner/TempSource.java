package com.stone.wechatcleaner.data.scanner;

import a.a.d_2;
import a.a.e_2;

import com.stone.wechatcleaner.data.Junk;

/**
 * Scans the temp directories listed by Junk.
 */
final class TempSource implements e_2 {

    private final JunkScanner scanner;

    private TempSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static e_2 create(JunkScanner scanner) {
        return new TempSource(scanner);
    }

    /**
     * emitter.a() runs once, after all temp paths have been walked.
     */
    @Override
    public void a(d_2 emitter) {
        scanner.scanPaths(Junk.getInstance().getTempDirs(), emitter);
        emitter.a();
    }

}
