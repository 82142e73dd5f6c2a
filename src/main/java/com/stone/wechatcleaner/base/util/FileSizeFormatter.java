/*
 * Turns a byte count into a short number plus unit: it divides by 1024 while the value exceeds
 * 900, up to gigabytes, picks decimals by magnitude, and fills a localized template with value and
 * unit.
 */
package com.stone.wechatcleaner.base.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.stone.wechatcleaner.base.App;
import com.stone.wechatcleaner.wangzherongyao.R;

/**
 * File size formatter
 *
 */
public class FileSizeFormatter {

    public static String formatSize(long size) {
        return formatSizeDetail(size).display;
    }

    @SuppressLint("DefaultLocale")
    public static SizeInfo formatSizeDetail(long size) {
        final float oneK = 1024F;
        // Switching at 900 rather than 1024 keeps numbers under four digits: 1,000 bytes becomes
        // 1000/1024, shown as 0.98 with the kilobyte unit.
        final float threshold = 900;
        float result = size;
        int unit = R.string.byteShort;
        if (result > threshold) {
            unit = R.string.kilobyteShort;
            result = result / oneK;
        }
        if (result > threshold) {
            unit = R.string.megabyteShort;
            result = result / oneK;
        }
        if (result > threshold) {
            unit = R.string.gigabyteShort;
            result = result / oneK;
        }

        String value;
        // Two decimals below 10, one below 100, none above: 123,456 bytes is 120.5625 KB, shown as
        // 121.
        if (result < 1) {
            value = String.format("%.2f", result);
        } else if (result < 10) {
            value = String.format("%.2f", result);
        } else if (result < 100) {
            value = String.format("%.1f", result);
        } else {
            value = String.format("%.0f", result);
        }

        Context context = App.getContext();
        SizeInfo sizeInfo = new SizeInfo();
        sizeInfo.value = value;
        sizeInfo.unit = context.getString(unit);

        sizeInfo.display = context.getResources().getString(R.string.fileSizeSuffix, value, context.getString(unit));

        return sizeInfo;

    }

    public static class SizeInfo {
        public String value;
        public String unit;
        public String display;
    }

}
