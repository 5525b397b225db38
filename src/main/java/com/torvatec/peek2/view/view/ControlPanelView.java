/*
 * Draws a circular five-way control pad (left, up, right, bottom and centre) and reports presses
 * to listeners. Each touch-down or move goes through onTouchEvent to getDirection, which picks the
 * centre disc or one of four 90-degree border sectors and hands it to setPressCenter or
 * setPressBorder. The touch code and onDraw share mCurrentClickDirection, the two press flags, and
 * the content width and height fields. Click callbacks fire only when the region changes, and each
 * change restarts a delayed long-click runnable. Lifting or cancelling the touch clears the state,
 * cancels the runnable and reports unPress.
 */
package com.torvatec.peek2.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torvatec.peek2.R;

public class ControlPanelView extends View {
    /**
     * mIsPress means a border sector is pressed; mIsPressCenter means the centre disc is pressed.
     * The press setters keep at most one of them true, and onDraw picks its branch from them.
     */
    private boolean mIsPress;
    private boolean mIsPressCenter;
    private Paint mPaint;
    private OnControlPanelClickListener onControlPanelClickListener;
    private Bitmap mTopBitmap;
    private Bitmap mBottomBitmap;
    private Bitmap mLeftBitmap;
    private Bitmap mRightBitmap;
    private Bitmap mCenterBitmap;
    /**
     * Used by onMeasure for any axis whose measure spec is AT_MOST.
     */
    private int mDefaultWidth = 300;
    private int mDefaultHeight = 300;
    private int mBorderColor = 0xFFFF9900;
    private int mPressColor = 0x604FABE3;
    private int mCenterBitmapPad = 5;

    /**
     * The arc bounds and the border icon rects are inset from the edges by mBorderSize -
     * mBorderSizeOffset.
     */
    private int mBorderSize = 10;
    private int mBorderSizeOffset = 5;
    /**
     * A value of -1 here and in the two image fields below means onDraw computes it from the
     * content width on its first pass.
     */
    private int mCenterSize = -1;
    private RectF mRectFArc;
    private int mBorderImgMargin = -1;
    private int mBorderImgSize = -1;

    /**
     * Built lazily on the first draw that needs them and reused afterwards, so they keep the
     * geometry of that first draw.
     */
    private Rect mRectForImgTop;
    private Rect mRectForImgBottom;
    private Rect mRectForImgLeft;
    private Rect mRectForImgRight;
    private Rect mRectForImgCenter;

    /**
     * Cleared once a border sector is pressed, so sliding back over the centre in the same gesture
     * stays on the border. stopTouchEvent sets it back to true.
     */
    private boolean mIsCenterClickable = true;
    /**
     * Filled from the cpIsCenterClickable attribute; when false, the centre is never treated as a
     * press target.
     */
    private boolean mIsNotClickCenterButton = true;
    /**
     * Region codes: 0 left, 1 up, 2 right, 3 bottom, 4 centre, -1 none. MyLongClickRunnable,
     * drawbleLeftSector and the listeners use the same codes.
     */
    private int mCurrentClickDirection = -1;
    private OnControlPanelLongClickListener onControlPanelLongClickListener;
    private MyLongClickRunnable mLongClickRunnable = new MyLongClickRunnable();
    /**
     * Content size without padding, set in onDraw and read by the touch code, so both are zero
     * until the first draw.
     */
    private int width;
    private int height;


    /**
     * Holds the region code captured when the runnable was posted and calls the long-click
     * listener for it. Unknown codes, such as -1, do nothing.
     */
    private class MyLongClickRunnable implements Runnable {
        int currentClick;

        public void setCurrentClick(int currentClick) {
            this.currentClick = currentClick;
        }

        @Override
        public void run() {
            if (onControlPanelLongClickListener != null) {
                switch (currentClick) {
                    case 0:
                        onControlPanelLongClickListener.leftClick();
                        break;
                    case 1:
                        onControlPanelLongClickListener.upClick();
                        break;
                    case 2:
                        onControlPanelLongClickListener.rightClick();
                        break;
                    case 3:
                        onControlPanelLongClickListener.bottomClick();
                        break;
                    case 4:
                        onControlPanelLongClickListener.centerClick();
                        break;
                }
            }
        }
    }


    /**
     * Without attributes, no bitmaps are loaded and the field defaults apply.
     */
    public ControlPanelView(Context context) {
        super(context);
        initDraw();
    }

    public ControlPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray must be recycled after the reads below, which happens before initDraw.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ControlPanelView);
        int upImgRId = a.getResourceId(R.styleable.ControlPanelView_cpUpImg, 0);
        int bottomImgRId = a.getResourceId(R.styleable.ControlPanelView_cpBottomImg, 0);
        int leftImgRId = a.getResourceId(R.styleable.ControlPanelView_cpLeftImg, 0);
        int rightImgRId = a.getResourceId(R.styleable.ControlPanelView_cpRightImg, 0);
        int centerImgRId = a.getResourceId(R.styleable.ControlPanelView_cpCenterImg, 0);
        // A resource id of 0 means the attribute is absent, so that bitmap stays null and its draw
        // is skipped.
        if (upImgRId != 0) {
            mTopBitmap = BitmapFactory.decodeResource(getResources(), upImgRId);

        }
        if (bottomImgRId != 0) {
            mBottomBitmap = BitmapFactory.decodeResource(getResources(), bottomImgRId);
        }

        if (leftImgRId != 0) {
            mLeftBitmap = BitmapFactory.decodeResource(getResources(), leftImgRId);
        }

        if (rightImgRId != 0) {
            mRightBitmap = BitmapFactory.decodeResource(getResources(), rightImgRId);
        }

        if (centerImgRId != 0) {
            mCenterBitmap = BitmapFactory.decodeResource(getResources(), centerImgRId);
        }

        mBorderColor = a.getColor(R.styleable.ControlPanelView_cpBorderColor, 0xFFFF9900);
        mPressColor = a.getColor(R.styleable.ControlPanelView_cpPressColor, 0x604FABE3);
        mIsNotClickCenterButton = a.getBoolean(R.styleable.ControlPanelView_cpIsCenterClickable, true);
        mCenterSize = a.getDimensionPixelSize(R.styleable.ControlPanelView_cpCenterSize, -1);
        mCenterBitmapPad = a.getDimensionPixelSize(R.styleable.ControlPanelView_cpCenterImgPad, 5);
        mBorderImgSize = a.getDimensionPixelSize(R.styleable.ControlPanelView_cpBorderImgSize, -1);
        mBorderImgMargin = a.getDimensionPixelSize(R.styleable.ControlPanelView_cpBorderImgMargin, -1);
        // This constructor defaults the border width to 8, while the other constructors keep the
        // field value of 10.
        mBorderSize = a.getDimensionPixelSize(R.styleable.ControlPanelView_cpBorderWidth, 8);

        a.recycle();
        // Called after the attributes are read, because initDraw copies the border colour and
        // width into the paint.
        initDraw();

    }

    public ControlPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDraw();
    }

    /**
     * Sets the paint to the resting style: border colour, stroke width and STROKE. onDraw switches
     * it to fill for presses and restores this state at its end.
     */
    private void initDraw() {
        if (mPaint == null) {
            mPaint = new Paint();
        }
        mPaint.setColor(mBorderColor);
        mPaint.setStrokeWidth(mBorderSize);
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingRight = getPaddingRight();
        // Fills the shared width and height fields that getDirection and isTouchOvalIn later read.
        height = getHeight() - paddingTop - paddingBottom;
        width = getWidth() - paddingLeft - paddingRight;
        // With a 300 px content width: centre size = (300/5)*2 = 120, margin = (150 - 30)/11 = 10,
        // icon size = (120/3)*2 - (5/3)*2 = 80 - 2 = 78.
        if (mCenterSize == -1) mCenterSize = (width / 5) * 2;
        if (mBorderImgMargin == -1)
            mBorderImgMargin = ((width / 2) - (width / 10)) / 11;
        if (mBorderImgSize == -1) mBorderImgSize = (mCenterSize / 3) * 2 - (mCenterBitmapPad / 3) * 2;
        int viewX = width / 2 + paddingLeft;
        int viewY = height / 2 + paddingTop;
        int mRadius = width / 2;
        // A pressed border fills only the active sector and draws the four border icons. The
        // centre bitmap is not drawn in this state.
        if (mIsPress) {
            mPaint.setColor(mPressColor);
            mPaint.setStyle(Paint.Style.FILL);
            // Built from the full view bounds, padding included, inset by mBorderSize -
            // mBorderSizeOffset on each side.
            if (mRectFArc == null)
                mRectFArc = new RectF(mBorderSize - mBorderSizeOffset, mBorderSize - mBorderSizeOffset, getWidth() - mBorderSize + mBorderSizeOffset, getHeight() - mBorderSize + mBorderSizeOffset);
            drawbleLeftSector(canvas, mRectFArc);
            drawableBorderBitmap(canvas, paddingLeft, paddingTop, paddingRight, paddingBottom, mRadius);
        } else if (mIsPressCenter) {
            mPaint.setColor(mPressColor);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(viewX, viewY, mCenterSize / 2, mPaint);
            drawableCenterBitmap(canvas, paddingLeft, paddingTop, paddingRight, paddingBottom, mRadius);
        } else {
            drawableCenterBitmap(canvas, paddingLeft, paddingTop, paddingRight, paddingBottom, mRadius);
            drawableBorderBitmap(canvas, paddingLeft, paddingTop, paddingRight, paddingBottom, mRadius);
        }
        // Puts the paint back to its resting state so the next frame starts from initDraw's
        // settings.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mBorderColor);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            ev.getPointerCount();
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Places four square icons of side mBorderImgSize, each inset mBorderImgMargin from the border
     * inset and centred on the axis through the pad centre. Each rect is computed once and reused;
     * a null bitmap only skips its draw.
     */
    private void drawableBorderBitmap(Canvas canvas, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int mRadius) {
        if (mRectForImgLeft == null) {
            int rectImgLeft = paddingLeft + mBorderSize - mBorderSizeOffset + mBorderImgMargin;
            int rectImgTop = paddingTop + mBorderSize - mBorderSizeOffset + mRadius - mBorderImgSize / 2;
            // The bottom edge is measured up from the view's bottom, so the icon is vertically
            // centred on the horizontal radius line.
            mRectForImgLeft = new Rect(rectImgLeft, rectImgTop, rectImgLeft + mBorderImgSize, getHeight() - paddingBottom - mRadius + mBorderImgSize / 2);
        }
        if (mLeftBitmap != null) canvas.drawBitmap(mLeftBitmap, null, mRectForImgLeft, mPaint);
        if (mRectForImgTop == null) {
            mRectForImgTop = new Rect(paddingLeft + mBorderSize - mBorderSizeOffset + width / 2 - mBorderImgSize / 2, paddingTop + mBorderSize - mBorderSizeOffset + mBorderImgMargin,
                    paddingLeft + mBorderSize - mBorderSizeOffset + width / 2 + mBorderImgSize / 2, paddingTop + mBorderSize - mBorderSizeOffset + mBorderImgMargin + mBorderImgSize);
        }
        if (mTopBitmap != null) canvas.drawBitmap(mTopBitmap, null, mRectForImgTop, mPaint);
        if (mRectForImgRight == null) {
            // Mirrors the left icon: measured in from the right edge, and the rect extends
            // mBorderImgSize to the left of that point.
            int rectImgLeft = getWidth() - paddingRight - mBorderSize + mBorderSizeOffset - mBorderImgMargin;
            int rectImgTop = paddingTop + mBorderSize - mBorderSizeOffset + mRadius - mBorderImgSize / 2;

            mRectForImgRight = new Rect(rectImgLeft - mBorderImgSize, rectImgTop, rectImgLeft, getHeight() - paddingBottom - mRadius + mBorderImgSize / 2);
        }
        if (mRightBitmap != null) canvas.drawBitmap(mRightBitmap, null, mRectForImgRight, mPaint);

        if (mRectForImgBottom == null) {
            int rectImgLeftPadding = paddingLeft + mBorderSize - mBorderSizeOffset + width / 2;
            int rectImgLeft = rectImgLeftPadding - mBorderImgSize / 2;
            int rectImgRight = paddingLeft + mBorderSize - mBorderSizeOffset + width / 2 + mBorderImgSize / 2;
            // Measured up from the bottom edge, and the top is one icon size above it.
            int rectImgBottom = getHeight() - paddingBottom - mBorderSize + mBorderSizeOffset - mBorderImgMargin;
            int rectImgTop = rectImgBottom - mBorderImgSize;
            mRectForImgBottom = new Rect(rectImgLeft, rectImgTop, rectImgRight, rectImgBottom);
        }
        if (mBottomBitmap != null) canvas.drawBitmap(mBottomBitmap, null, mRectForImgBottom, mPaint);

    }

    /**
     * Android measures arc angles clockwise from 3 o'clock. Left therefore covers 135 to 225
     * degrees, up 225 to 315, right 315 to 45 and bottom 45 to 135, matching the angle ranges in
     * setPressBorder. Other codes draw nothing.
     */
    private void drawbleLeftSector(Canvas canvas, RectF mRectFArc) {
        switch (mCurrentClickDirection) {
            case 0: //左
                canvas.drawArc(mRectFArc, 135, 90, true, mPaint);
                break;
            case 1: //上
                canvas.drawArc(mRectFArc, 225, 90, true, mPaint);
                break;
            case 2: //右
                canvas.drawArc(mRectFArc, 315, 90, true, mPaint);
                break;
            case 3: //下
                canvas.drawArc(mRectFArc, 45, 90, true, mPaint);
                break;
        }
    }


    /**
     * The centre bitmap fills the centre disc's bounding square, shrunk by mCenterBitmapPad on
     * every side.
     */
    private void drawableCenterBitmap(Canvas canvas, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int mRadius) {
        if (mRectForImgCenter == null) {
            mRectForImgCenter = new Rect(paddingLeft + mRadius - mCenterSize / 2 + mCenterBitmapPad, paddingTop + mRadius - mCenterSize / 2 + mCenterBitmapPad,
                    getWidth() - paddingRight - mRadius + mCenterSize / 2 - mCenterBitmapPad, getHeight() - paddingBottom - mRadius + mCenterSize / 2 - mCenterBitmapPad);
        }
        if (mCenterBitmap != null) canvas.drawBitmap(mCenterBitmap, null, mRectForImgCenter, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);//取出宽度的确定情况
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);//取出高度的确定情况
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mHeigth = MeasureSpec.getSize(heightMeasureSpec);
        // An AT_MOST axis takes the 300 px default. For EXACTLY or UNSPECIFIED on both axes, the
        // size from super.onMeasure stays.
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mDefaultWidth, mDefaultHeight);
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mDefaultWidth, mHeigth);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mWidth, mDefaultHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Up and cancel always reset, even when the view is disabled. Down and move only pick a
        // region while enabled.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            stopTouchEvent();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            if (isEnabled()) {
                touchEvent(event);
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Removing the pending runnable before posting again restarts the timer on every region
     * change. A long click therefore needs one region held for the full delay.
     */
    private void setLongClickTouch(){
        removeCallbacks(mLongClickRunnable);
        postCheckForLongTouch();
    }

    private void postCheckForLongTouch() {
        mLongClickRunnable.setCurrentClick(mCurrentClickDirection);
        // The region is captured now, so the long click reports the region that was entered, even
        // if state changes later.
        postDelayed(mLongClickRunnable, 1500);
    }

    private void touchEvent(MotionEvent event) {
        getDirection(event.getX(), event.getY());
    }

    /**
     * Clears both press flags and re-enables the centre for the next gesture.
     */
    private void stopTouchEvent() {
        mIsPress = false;
        mIsPressCenter = false;
        mIsCenterClickable = true;
        // unPress is skipped for the centre. It receives -1 when the gesture never hit a region,
        // such as a touch outside the pad.
        if (onControlPanelClickListener != null && mCurrentClickDirection != 4) onControlPanelClickListener.unPress(mCurrentClickDirection);
        removeCallbacks(mLongClickRunnable);
        mCurrentClickDirection = -1;
        invalidate();
    }

    private void getDirection(float x, float y) {
        //宽高一致或是椭圆范围内的区域为可点击的区域
        if (width == height || isTouchOvalIn(x, y)) {
            // Distance is measured from the full view's centre, padding included, using integer
            // halves of getWidth and getHeight.
            float longX = Math.abs(getWidth() / 2 - x);
            float longY = Math.abs(getHeight() / 2 - y);
            //通过勾股定理获取触摸的点到中心的距离
            float between = (float) Math.sqrt(Math.pow(longX, 2) + Math.pow(longY, 2));
            // For a square pad, touches beyond half the content width are ignored. For a
            // non-square pad the ellipse test above has already limited the area.
            int min = width >= height ? width / 2 : height / 2;
            if (width == height && between > min) {
                return;
            }
            // The centre is a target only when the attribute allows it and no border sector has
            // been pressed in this gesture.
            if (mIsCenterClickable && mIsNotClickCenterButton) {
                if (between <= mCenterSize / 2) {
                    setPressCenter(x, y);
                } else {
                    setPressBorder(x, y);
                }
            } else {
                setPressBorder(x, y);
            }
            invalidate();
        }
    }

    private void setPressCenter(float x, float y) {
        mIsPressCenter = true;
        mIsPress = false;
        // Already on the centre: the flags are refreshed but no repeat click and no timer restart.
        if (mCurrentClickDirection == 4) return;
        mCurrentClickDirection = 4;
        setLongClickTouch();
        if (onControlPanelClickListener != null) {
            onControlPanelClickListener.centerClick();
        }
    }

    private void setPressBorder(float x, float y) {
        int viewX = ((getWidth() - getPaddingLeft() - getPaddingRight()) / 2)+getPaddingLeft();
        int viewY = ((getHeight() - getPaddingTop() - getPaddingBottom()) / 2)+getPaddingTop();
        int elceY = viewY;
        int elceX = viewX;
        //获取触摸区域跟中心的角度位置
        int angle = (int) (Math.atan2(y - elceY, x - elceX) * 180.0 / Math.PI);
        if (angle <= 0) {
            angle += 360;
        }
        // Each branch fires the click listener and restarts the long-click timer only when the
        // sector differs from the current one.
        if (angle >= 45 && angle < 135) {
            if (mCurrentClickDirection != 3) {
                if (onControlPanelClickListener != null) {
                    onControlPanelClickListener.bottomClick();
                }
                mCurrentClickDirection = 3;
                setLongClickTouch();
            }
        } else if (angle >= 135 && angle < 225) {
            if (mCurrentClickDirection != 0) {
                if (onControlPanelClickListener != null) {
                    onControlPanelClickListener.leftClick();
                }
                mCurrentClickDirection = 0;
                setLongClickTouch();
            }
        } else if (angle >= 225 && angle < 315) {
            if (mCurrentClickDirection != 1) {
                if (onControlPanelClickListener != null) {
                    onControlPanelClickListener.upClick();
                }
                mCurrentClickDirection = 1;
                setLongClickTouch();
            }
        } else {
            if (mCurrentClickDirection != 2) {
                if (onControlPanelClickListener != null) {
                    onControlPanelClickListener.rightClick();
                }
                mCurrentClickDirection = 2;
                setLongClickTouch();
            }
        }
        // Set on every border touch, including repeat moves within one sector, so the centre stays
        // locked out until the touch ends.
        mIsPress = true;
        mIsPressCenter = false;
        mIsCenterClickable = false;
    }

    /**
     * 触摸点是否在一个椭圆的范围内
     */
    private boolean isTouchOvalIn(float x, float y) {
        // Uses the ellipse rule: a point is inside when its distances to the two foci add up to at
        // most the major axis, 2 * ovalX. The foci lie on the longer axis.
        int xView = width / 2 + getPaddingLeft();
        int yView = height / 2 + getPaddingTop();
        boolean mIsHortWider = width > height ;
        int ovalX = mIsHortWider ? width / 2 : height / 2;
        int ovalY = mIsHortWider ? height / 2 : width / 2;
        double x1;
        double y1;
        // 计算椭圆长轴或短长的焦点坐标
        double hypotenuse = Math.sqrt(Math.pow(ovalX, 2) - Math.pow(ovalY, 2));
        if (mIsHortWider) {
            x1 = xView - hypotenuse;
            y1 = yView;
        } else {
            x1 = xView;
            y1 = yView - hypotenuse;
        }
        double lengthBy2Dot1 = getLengthBy2Dot( x, y, x1, y1);

        double x2;
        double y2;
        if (mIsHortWider) {
            x2 = xView + hypotenuse;
            y2 = yView;
        } else {
            x2 = xView;
            y2 = yView + hypotenuse;
        }
        double lengthBy2Dot2 = getLengthBy2Dot(x, y, x2, y2);
        // A sum exactly equal to the major axis, a point on the edge, still counts as inside.
        if (lengthBy2Dot1 + lengthBy2Dot2 > ovalX * 2) return false;
        return true;
    }

    /**
     * 计算两点的距离
     */
    private double getLengthBy2Dot(float x1, float y1, double x2, double y2) {
        // Plain Euclidean distance; the abs calls do not change the squares.
        return Math.sqrt(Math.pow(Math.abs(x1 - x2), 2) + Math.pow(Math.abs(y1 - y2), 2));
    }

    /**
     * Replaces any previous listener; null disables the short-click and unPress callbacks.
     */
    public void setOnControlPanelClickListener(OnControlPanelClickListener onControlPanelClickListener) {
        this.onControlPanelClickListener = onControlPanelClickListener;
    }

    public void setOnControlPanelLongClickListener(OnControlPanelLongClickListener onControlPanelLongClickListener) {
        this.onControlPanelLongClickListener = onControlPanelLongClickListener;
    }

    /**
     * Each direction method fires once when its region is entered. unPress gets the last border
     * code, or -1, when the touch ends.
     */
    public interface OnControlPanelClickListener {
        void centerClick();

        void upClick();

        void bottomClick();

        void leftClick();

        void rightClick();

        void unPress(int direction);
    }

    /**
     * Called on the main thread once a region has been held for 1500 ms without the touch lifting
     * or moving to another region.
     */
    public interface OnControlPanelLongClickListener {
        void centerClick();

        void upClick();

        void bottomClick();

        void leftClick();

        void rightClick();
    }

}
