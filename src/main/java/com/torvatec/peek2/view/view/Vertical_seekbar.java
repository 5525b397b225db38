package com.torvatec.peek2.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A SeekBar standing upright: the minimum at the bottom, the maximum at the top.
 */
public class Vertical_seekbar extends AppCompatSeekBar {

    public Vertical_seekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float fromBottom = 1 - event.getY() / getHeight();
            setProgress(Math.round(getMax() * Math.max(0f, Math.min(1f, fromBottom))));
            // The bar draws rotated, so the thumb is moved by redoing the layout for the new size.
            onSizeChanged(getWidth(), getHeight(), 0, 0);
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
        }
        return true;
    }
}
