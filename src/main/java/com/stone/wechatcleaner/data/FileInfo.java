/*
 * Snapshot of a file's name, absolute path, byte length and modification time, read once when
 * constructed.
 */
package com.stone.wechatcleaner.data;

import java.io.File;

public class FileInfo {

    public String name;
    public String path;
    public long size;
    public long lastModified;

    public FileInfo(File file) {
        name = file.getName();
        path = file.getAbsolutePath();
        size = file.length();
        lastModified = file.lastModified();
    }

}
