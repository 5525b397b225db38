/*
 * Draws a text overlay on top of video, either as a plain list of lines stacked from the top-left
 * corner or as a fixed layout of record header fields in rows at the top and bottom. Each string
 * is drawn twice, first with a translucent dark fill-and-stroke paint and then with a thin white
 * fill paint at the same spot, so the text gets a dark outline. Font size and padding scale with
 * the view size relative to a reference video resolution, which AppEngine overrides when its
 * values are nonzero. setHeadList shows list mode and clears the stop flag, setSecondHead switches
 * to record mode, stopRecord blanks the text until setHeadList is called again, and getCapture
 * snapshots the current drawing.
 */
package com.torvatec.peek2.view.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torvatec.peek2.common.AppEngine;
import com.torvatec.peek2.model.RecordHeadInfo;

import java.util.List;

public class MyVideoAddTextView extends View {
    /**
     * Size used by onMeasure for any dimension whose spec mode is AT_MOST.
     */
    private int mDefaultWidth = 500;
    private int mDefaultHeight = 500;
    private Paint mPaint = new Paint();
    private Paint mTextPaint = new Paint();
    private Paint mTextPaint2 = new Paint();
    private List<String> mHeadList;
    private RecordHeadInfo recordHeadInfo;
    /**
     * True selects list mode in draw; false draws recordHeadInfo instead, if it is set.
     */
    private boolean mIsFirstHeadShow;
    private Bitmap mCutBitmap;
    private boolean mIsStartPicShot;
    private boolean mIsStopRecording;

    /**
     * Reference video resolution and the font size meant for it; draw scales both to the view's
     * width and height on every pass.
     */
    private int baseVideoPw = 1280;
    private int baseVideoPh = 720;
    private int baseFontSize = 43;
    private int fontSize = 43;

    public MyVideoAddTextView(Context context) {
        super(context);
        initDraw();
    }

    public MyVideoAddTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDraw();
    }

    public MyVideoAddTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDraw();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call already sets a size; it stays in place when neither spec is AT_MOST.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        //如果宽和高的模式都是 AT_MOST，则直接使用默认宽和高
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mDefaultWidth, mDefaultHeight);
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            //如果宽的模式为 AT_MOST，则给宽指定默认值，高度使用测量值
            setMeasuredDimension(mDefaultWidth, heightSpecSize);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            //如果高的模式为 AT_MOST，则给高指定默认值，宽度使用测量值
            setMeasuredDimension(widthSpecSize, mDefaultHeight);
        }

    }

    private void initDraw() {
        mPaint.setColor(Color.parseColor("#ff9900"));
        // 设置画笔宽度
        mPaint.setStrokeWidth(2);
        // 抗锯齿
        mPaint.setAntiAlias(true);
        // 抖动
        mPaint.setDither(true);
        // 空心
        mPaint.setStyle(Paint.Style.STROKE);


        // 文字画笔
        mTextPaint.setColor(Color.parseColor("#bf000000"));
        mTextPaint.setStrokeWidth(6);
        // 抗锯齿
        mTextPaint.setAntiAlias(true);
        // 实心
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPaint.setTextSize(12);

        // 文字画笔
        mTextPaint2.setColor(Color.parseColor("#ffffffff"));
        mTextPaint2.setStrokeWidth(0.8f);
        // 抗锯齿
        mTextPaint2.setAntiAlias(true);
        // 实心
        mTextPaint2.setStyle(Paint.Style.FILL);
        mTextPaint2.setTextSize(12);

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Once stopped, only the base view is drawn; setSecondHead does not clear this flag, only
        // setHeadList does.
        if (mIsStopRecording) {
            return;
        }
        int width = this.getWidth();
        int height = this.getHeight();
        if (AppEngine.VIDEO_WIDTH != 0 && AppEngine.VIDEO_HEIGHT != 0) {
            baseVideoPw = AppEngine.VIDEO_WIDTH;
            baseVideoPh = AppEngine.VIDEO_HEIGHT;
            // For a 1280-wide video: 1280 * 43 / 1920 = 28.67, truncated to 28.
            baseFontSize = (int) (baseVideoPw * (43f / 1920f));
        }
        // With base 28 at 1280 and a 640-wide view: 28 / 1280 * 640 = 14; the text size below is
        // then 14 / 8 * 7 = 12.25.
        fontSize = (int) (((double) baseFontSize / baseVideoPw) * width);
        mTextPaint.setTextSize(fontSize / 8.0f * 7);
        mTextPaint2.setTextSize(fontSize / 8.0f * 7);

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        int rowHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        // Ascent is negative, so this is usually negative; subtracting it from a row's centre y
        // gives a baseline that centres the glyphs vertically on that point.
        float lineBaseY = (fontMetrics.descent + fontMetrics.ascent)/2;
        // Reduces to about 0.0099 of the view width, e.g. 6 px for a 640-wide view.
        int paddingLeft = (int) (((double) (0.009895833F * baseVideoPw) / baseVideoPw) * width);
        // Reduces to 19/1080 of the view height, e.g. 360 * 19 / 1080 = 6.33, truncated to 6.
        int paddingTop = (int) (((double) (19f / 1080f * baseVideoPh) / baseVideoPh) * height);
        if (mIsFirstHeadShow && mHeadList != null && mHeadList.size() > 0) {
            for (int i = 0; i < mHeadList.size(); i++) {
                String txt = mHeadList.get(i);
                // Row i is centred at paddingTop + i * rowHeight + rowHeight / 2.
                canvas.drawText(txt, paddingLeft, paddingTop + i * rowHeight - lineBaseY + rowHeight / 2f, mTextPaint);
                // Must follow the dark pass so the white text lies on top of its outline.
                canvas.drawText(txt, paddingLeft, paddingTop + i * rowHeight - lineBaseY + rowHeight / 2f, mTextPaint2);
            }
        } else if (recordHeadInfo != null) {
            // Column offsets: w1 is a quarter of the width; w3 is four ninths, e.g. for 640: w2 =
            // 213, w3 = 213 + 71 = 284.
            int w1 = width / 4;
            int w2 = width / 3;
            int w3 = w2 + w2 / 3;
            // The top three rows are centred like the list rows; the bottom four rows below use y
            // as the baseline directly, ending half a row above the bottom edge.
            canvas.drawText(recordHeadInfo.getName(), paddingLeft, paddingTop + rowHeight / 2 - lineBaseY, mTextPaint);
            canvas.drawText(recordHeadInfo.getPipeStart(), paddingLeft, paddingTop + rowHeight / 2 + rowHeight - lineBaseY, mTextPaint);
            canvas.drawText(recordHeadInfo.getPipeEnd(), paddingLeft + w3, paddingTop + rowHeight / 2 + rowHeight - lineBaseY, mTextPaint);
            canvas.drawText(recordHeadInfo.getInspetor(), paddingLeft, paddingTop + rowHeight / 2 + rowHeight * 2 - lineBaseY, mTextPaint);
            canvas.drawText(recordHeadInfo.getDate(), paddingLeft + w3, paddingTop + rowHeight / 2 + rowHeight * 2 - lineBaseY, mTextPaint);
            canvas.drawText(recordHeadInfo.getUnit(), paddingLeft, height - rowHeight / 2 - rowHeight * 3, mTextPaint);
            canvas.drawText(recordHeadInfo.getPlace(), paddingLeft, height - rowHeight / 2 - rowHeight * 2, mTextPaint);
            canvas.drawText(recordHeadInfo.getPipeDirection(), paddingLeft, height - rowHeight / 2 - rowHeight, mTextPaint);
            canvas.drawText(recordHeadInfo.getPipeType(), paddingLeft + w1, height - rowHeight / 2 - rowHeight, mTextPaint);
            canvas.drawText(recordHeadInfo.getPipeDiameter(), paddingLeft + 3 * w1, height - rowHeight / 2 - rowHeight, mTextPaint);
            canvas.drawText(recordHeadInfo.getPipeMeterials(), paddingLeft + 2 * w1, height - rowHeight / 2 - rowHeight, mTextPaint);
            canvas.drawText(recordHeadInfo.getDistance(), paddingLeft, height - rowHeight / 2, mTextPaint);
            canvas.drawText(recordHeadInfo.getGps(), paddingLeft + w1, height - rowHeight / 2, mTextPaint);

            // White pass over the same positions as the dark pass above.
            canvas.drawText(recordHeadInfo.getName(), paddingLeft, paddingTop + rowHeight / 2 - lineBaseY, mTextPaint2);
            canvas.drawText(recordHeadInfo.getPipeStart(), paddingLeft, paddingTop + rowHeight / 2 + rowHeight - lineBaseY, mTextPaint2);
            canvas.drawText(recordHeadInfo.getPipeEnd(), paddingLeft + w3, paddingTop + rowHeight / 2 + rowHeight - lineBaseY, mTextPaint2);
            canvas.drawText(recordHeadInfo.getInspetor(), paddingLeft, paddingTop + rowHeight / 2 + rowHeight * 2 - lineBaseY, mTextPaint2);
            canvas.drawText(recordHeadInfo.getDate(), paddingLeft + w3, paddingTop + rowHeight / 2 + rowHeight * 2 - lineBaseY, mTextPaint2);
            canvas.drawText(recordHeadInfo.getUnit(), paddingLeft, height - rowHeight / 2 - rowHeight * 3, mTextPaint2);
            canvas.drawText(recordHeadInfo.getPlace(), paddingLeft, height - rowHeight / 2 - rowHeight * 2, mTextPaint2);
            canvas.drawText(recordHeadInfo.getPipeDirection(), paddingLeft, height - rowHeight / 2 - rowHeight, mTextPaint2);
            canvas.drawText(recordHeadInfo.getPipeType(), paddingLeft + w1, height - rowHeight / 2 - rowHeight, mTextPaint2);
            canvas.drawText(recordHeadInfo.getPipeDiameter(), paddingLeft + 3 * w1, height - rowHeight / 2 - rowHeight, mTextPaint2);
            canvas.drawText(recordHeadInfo.getPipeMeterials(), paddingLeft + 2 * w1, height - rowHeight / 2 - rowHeight, mTextPaint2);
            canvas.drawText(recordHeadInfo.getDistance(), paddingLeft, height - rowHeight / 2, mTextPaint2);
            canvas.drawText(recordHeadInfo.getGps(), paddingLeft + w1, height - rowHeight / 2, mTextPaint2);
        }
    }

    public void setHeadList(List<String> headList) {
        // Clears the stop flag so a stopped overlay shows text again.
        this.mIsStopRecording = false;
        this.mHeadList = headList;
        this.mIsFirstHeadShow = true;
        invalidate();
    }

    public void setSecondHead(RecordHeadInfo head) {
        this.recordHeadInfo = head;
        this.mIsFirstHeadShow = false;
        invalidate();
    }
    public Bitmap getCapture() {
        // The drawing cache is enabled only around the bitmap creation and switched off again
        // afterwards.
        this.setDrawingCacheEnabled(true);
        //获取图片
        Bitmap bmp = Bitmap.createBitmap(getDrawingCache());
        this.setDrawingCacheEnabled(false);
        return bmp;
    }

    public void stopRecord() {
        this.mIsStopRecording = true;
        invalidate();
    }

    /**
     * Does not redraw and leaves baseFontSize unchanged; draw replaces both values whenever
     * AppEngine's video size is nonzero.
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        baseVideoPw = videoWidth;
        baseVideoPh = videoHeight;
    }

}
