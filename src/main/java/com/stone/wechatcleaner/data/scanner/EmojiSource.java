package com.stone.wechatcleaner.data.scanner;

import a.a.d_2;
import a.a.e_2;

import com.stone.wechatcleaner.data.Junk;

/**
 * Scans the emoji directories listed by Junk.
 */
final class EmojiSource implements e_2 {

    private final JunkScanner scanner;

    private EmojiSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static e_2 create(JunkScanner scanner) {
        return new EmojiSource(scanner);
    }

    /**
     * Paths are read from the live Junk list each time this runs.
     */
    @Override
    public void a(d_2 emitter) {
        scanner.scanPaths(Junk.getInstance().getEmojiDirs(), emitter);
        emitter.a();
    }

}
