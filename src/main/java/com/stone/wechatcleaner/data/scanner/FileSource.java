package com.stone.wechatcleaner.data.scanner;

import a.a.d_2;
import a.a.e_2;

import com.stone.wechatcleaner.data.Junk;

/**
 * Scans the file directories listed by Junk.
 */
final class FileSource implements e_2 {

    private final JunkScanner scanner;

    private FileSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static e_2 create(JunkScanner scanner) {
        return new FileSource(scanner);
    }

    /**
     * emitter.a() is called only after scanPaths returns for every path.
     */
    @Override
    public void a(d_2 emitter) {
        scanner.scanPaths(Junk.getInstance().getFileDirs(), emitter);
        emitter.a();
    }

}
