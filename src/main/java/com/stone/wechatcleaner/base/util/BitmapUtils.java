/*
 * Encodes a bitmap as PNG bytes at quality 100, which lossless PNG ignores, and optionally
 * recycles the bitmap once its bytes have been written.
 */
package com.stone.wechatcleaner.base.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * bitmap 工具
 *
 */
public class BitmapUtils {

    public static byte[] toPngBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        if (recycle) {
            bitmap.recycle();
        }

        final byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
