/*
 * A VideoView whose measured size is forced to the size given through setMeasure, falling back to
 * a square as wide as the available width.
 */
package com.torvatec.peek2.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MyVideoView extends VideoView {
    private int mVideoWidth;
    private int mVideoHeight;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes effect at the next measure pass; no relayout is requested here.
     */
    public void setMeasure(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        // Both values must be positive; otherwise an 800 px width spec, for example, measures 800
        // by 800.
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            width = mVideoWidth;
            height = mVideoHeight;
        } else {
            // No video size set: use a square of the available width
            height = width;
        }
        setMeasuredDimension(width, height);
    }
}
