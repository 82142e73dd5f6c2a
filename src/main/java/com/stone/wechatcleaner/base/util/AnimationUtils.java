/*
 * Static view animations for the cleaning screens: a fade that hides its view when done, endlessly
 * repeating floating icons and bounce, and a count-down of a file-size label to zero. Sizes in dp
 * become pixels through DisplayUtils, and the size label is formatted by FileSizeFormatter at the
 * start and on each frame through SizeTextUpdater.
 */
package com.stone.wechatcleaner.base.util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.stone.wechatcleaner.base.App;

import java.util.Random;

public class AnimationUtils {

    /**
     * fadeout
     *
     * @param view view
     */
    public static void fadeOut(final View view) {
        AlphaAnimation anim = new AlphaAnimation(1f, 0f);
        // Keeps the transparent last frame after the 400 ms run; the listener then sets GONE so
        // the view also gives up its layout space.
        anim.setFillAfter(true);
        anim.setDuration(400);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(anim);


    }

    /**
     * start animation of floating icon
     *
     * @param floatingGroup ancestor view
     * @param random        random
     * @param baseY         base offset Y
     * @param delay         animation start delay
     */
    public static void startFloatingIcons(ViewGroup floatingGroup, Random random, int[] resIds, int baseY, long delay) {
        // Each call adds one new ImageView to floatingGroup, so repeated calls stack icons; this
        // method never removes them.
        ImageView imageView = new ImageView(App.getContext());
        imageView.setImageResource(resIds[random.nextInt(resIds.length)]);
        floatingGroup.addView(imageView);

        // getLayoutParams is non-null only after addView has given the view default params, so the
        // size is set after it joins the group.
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.height = DisplayUtils.dpToPx(60);
        lp.width = DisplayUtils.dpToPx(60);
        imageView.setLayoutParams(lp);

        // startX is 40dp plus a random offset below 240dp; at density 2 that is 80 + nextInt(480),
        // giving 80 to 559 px.
        int startX = DisplayUtils.dpToPx(40) + random.nextInt(DisplayUtils.dpToPx(240));
        int width = DisplayUtils.dpToPx(60);
        int targetX = DisplayUtils.dpToPx(150);
        int targetY = (baseY - DisplayUtils.dpToPx(416));

        imageView.setX(startX - width / 2);
        imageView.setY(baseY);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(imageView,
                PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f),
                PropertyValuesHolder.ofFloat("translationX", startX, targetX),
                PropertyValuesHolder.ofFloat("translationY", baseY, targetY));
        animator.setInterpolator(new AccelerateInterpolator(1.5f));
        // A random duration of 1500 to 2999 ms keeps icons started together out of step; with
        // RESTART each icon jumps back to its start values every cycle.
        animator.setDuration(1500 + random.nextInt(1500));
        animator.setStartDelay(delay);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }


    /**
     * start bounce animation
     *
     * @param imageView imageview
     */
    public static void startBounce(ImageView imageView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "translationY", 0, DisplayUtils.dpToPx(20));
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    public static void animateSizeText(TextView textView, long startSize, long duration) {
        // Shows the start value at once so the label is not stale before the first frame;
        // SizeTextUpdater then reformats each value as it falls to 0.
        textView.setText(FileSizeFormatter.formatSize(startSize));
        ValueAnimator animator = ValueAnimator.ofFloat(startSize, 0);
        animator.addUpdateListener(SizeTextUpdater.create(textView));
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }
}
