package com.stone.wechatcleaner.data.scanner;

import a.a.d_2;
import a.a.e_2;

import com.stone.wechatcleaner.data.Junk;

/**
 * Scans the other directories listed by Junk.
 */
final class OtherSource implements e_2 {

    private final JunkScanner scanner;

    private OtherSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static e_2 create(JunkScanner scanner) {
        return new OtherSource(scanner);
    }

    /**
     * Type 8 entries from the asset end up here; emitter.a() comes last.
     */
    @Override
    public void a(d_2 emitter) {
        scanner.scanPaths(Junk.getInstance().getOtherDirs(), emitter);
        emitter.a();
    }

}
