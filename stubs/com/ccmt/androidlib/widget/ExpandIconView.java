// Stand-in for the ExpandIconView widget, which no registry serves: written from its callers, a chevron pointing down (expanded) or right (collapsed).
package com.ccmt.androidlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ExpandIconView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /** 1 expanded, 0 collapsed. */
    private int state;

    public ExpandIconView(Context context) {
        this(context, null);
    }

    public ExpandIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Shows 1 (expanded) or 0 (collapsed); the change is drawn at once. */
    public void setState(int state, boolean animate) {
        this.state = state;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) / 2f;
        path.reset();
        if (state == 1) {
            path.moveTo(cx - r, cy - r / 2);
            path.lineTo(cx, cy + r / 2);
            path.lineTo(cx + r, cy - r / 2);
        } else {
            path.moveTo(cx - r / 2, cy - r);
            path.lineTo(cx + r / 2, cy);
            path.lineTo(cx - r / 2, cy + r);
        }
        canvas.drawPath(path, paint);
    }
}
