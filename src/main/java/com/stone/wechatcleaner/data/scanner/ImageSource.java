package com.stone.wechatcleaner.data.scanner;

import a.a.d_2;
import a.a.e_2;

import com.stone.wechatcleaner.data.Junk;

/**
 * Scans the image directories listed by Junk.
 */
final class ImageSource implements e_2 {

    private final JunkScanner scanner;

    private ImageSource(JunkScanner scanner) {
        this.scanner = scanner;
    }

    public static e_2 create(JunkScanner scanner) {
        return new ImageSource(scanner);
    }

    /**
     * If this is the first Junk.getInstance() call, it reads and decrypts the whole asset here.
     */
    @Override
    public void a(d_2 emitter) {
        scanner.scanPaths(Junk.getInstance().getImageDirs(), emitter);
        emitter.a();
    }

}
