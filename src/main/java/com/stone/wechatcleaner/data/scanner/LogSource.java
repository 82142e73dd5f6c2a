package com.stone.wechatcleaner.data.scanner;

import a.a.d_2;
import a.a.e_2;

import com.stone.wechatcleaner.data.Junk;

/**
 * Scans the log directories listed by Junk.
 */
final class LogSource implements e_2 {

    private final JunkScanner scanner;

    private LogSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static e_2 create(JunkScanner scanner) {
        return new LogSource(scanner);
    }

    @Override
    public void a(d_2 emitter) {
        scanner.scanPaths(Junk.getInstance().getLogDirs(), emitter);
        emitter.a();
    }

}
