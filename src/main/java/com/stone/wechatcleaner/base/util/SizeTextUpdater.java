/*
 * Per-frame listener for the size count-down: reads the animator's float value, truncates it to
 * whole bytes and writes the formatted size into the held TextView.
 */
package com.stone.wechatcleaner.base.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * size update animation callback
 *
 */
final class SizeTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final TextView textView;

    private SizeTextUpdater(TextView textView) {
        this.textView = textView;
    }

    public static ValueAnimator.AnimatorUpdateListener create(TextView textView) {
        return new SizeTextUpdater(textView);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast to Float holds only for animators built with ofFloat, as in animateSizeText.
        float animValue = (Float) animation.getAnimatedValue();
        String sizeValue = FileSizeFormatter.formatSize((long) animValue);
        textView.setText(sizeValue);
    }
}
