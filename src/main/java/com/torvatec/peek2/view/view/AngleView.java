package com.torvatec.peek2.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.torvatec.peek2.R;

/**
 * An angle dial from the AngleView attributes: an arc from startAngle over sweepAngle (degrees,
 * clockwise from 3 o'clock), a dot (anchorRadio times the arc width) at startAngle +
 * currentSweepAngle, and startText / endText at the two ends of the arc.
 */
public class AngleView extends View {

    private final float mStartAngle;
    private final float mSweepAngle;
    private final float mCurrentSweepAngle;
    private final float mAnchorRadio;
    private final String mStartText;
    private final String mEndText;
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAnchorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    public AngleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AngleView);
        mStartAngle = ta.getFloat(R.styleable.AngleView_startAngle, 135);
        mSweepAngle = ta.getFloat(R.styleable.AngleView_sweepAngle, 270);
        mCurrentSweepAngle = ta.getFloat(R.styleable.AngleView_currentSweepAngle, 0);
        mAnchorRadio = ta.getFloat(R.styleable.AngleView_anchorRadio, 1.5f);
        mStartText = ta.getString(R.styleable.AngleView_startText);
        mEndText = ta.getString(R.styleable.AngleView_endText);
        int arcColor = ta.getColor(R.styleable.AngleView_arcColor, Color.WHITE);
        mArcPaint.setColor(arcColor);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(ta.getDimension(R.styleable.AngleView_arcWidth,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics())));
        mAnchorPaint.setColor(arcColor);
        mTextPaint.setColor(ta.getColor(R.styleable.AngleView_avtextColor, Color.WHITE));
        mTextPaint.setTextSize(ta.getDimension(R.styleable.AngleView_avtextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float arcWidth = mArcPaint.getStrokeWidth();
        float anchorRadius = arcWidth * mAnchorRadio;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - Math.max(arcWidth / 2, anchorRadius);
        if (radius <= 0) {
            return;
        }
        mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(mArcRect, mStartAngle, mSweepAngle, false, mArcPaint);

        double anchor = Math.toRadians(mStartAngle + mCurrentSweepAngle);
        canvas.drawCircle(cx + (float) (radius * Math.cos(anchor)), cy + (float) (radius * Math.sin(anchor)),
                anchorRadius, mAnchorPaint);

        // The labels sit just inside the arc ends.
        float textRadius = radius - arcWidth - mTextPaint.getTextSize();
        drawLabel(canvas, mStartText, cx, cy, textRadius, mStartAngle);
        drawLabel(canvas, mEndText, cx, cy, textRadius, mStartAngle + mSweepAngle);
    }

    private void drawLabel(Canvas canvas, String text, float cx, float cy, float radius, float angle) {
        if (text == null) {
            return;
        }
        double rad = Math.toRadians(angle);
        canvas.drawText(text, cx + (float) (radius * Math.cos(rad)),
                cy + (float) (radius * Math.sin(rad)) + mTextPaint.getTextSize() / 3, mTextPaint);
    }
}
