package com.stone.wechatcleaner.data.scanner;

import a.a.d_2;
import a.a.e_2;

import com.stone.wechatcleaner.data.Junk;

/**
 * Scans the cache directories listed by Junk.
 */
final class CacheSource implements e_2 {

    private final JunkScanner scanner;

    private CacheSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static e_2 create(JunkScanner scanner) {
        return new CacheSource(scanner);
    }

    /**
     * emitter.a() is called once, and only after every listed path has been scanned.
     */
    @Override
    public void a(d_2 emitter) {
        scanner.scanPaths(Junk.getInstance().getCacheDirs(), emitter);
        emitter.a();
    }

}
