package com.stone.wechatcleaner.base.util;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

public class MimeTypes {

    /**
     * The MIME type registered for the file's extension, for the intent that opens it in a viewer.
     * A name without a known extension gets the general type that any viewer may take.
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = null;
        if (dot >= 0) {
            String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type != null ? type : "*/*";
    }
}
