package com.torvatec.peek2.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvatec.peek2.R;
import com.torvatec.peek2.databinding.CompositeImageTextBinding;

/**
 * An image with a text, set up from the CompositeImageText attributes: the image, its size,
 * margins and padding, the text, its colour and size, and (with changeImgColor) a tint of the
 * image in cmtImgColor.
 */
public class CompositeImageText extends FrameLayout {

    protected ImageView mImg;
    protected TextView mTv;
    private final boolean mChangeImgColor;

    public CompositeImageText(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateContent(LayoutInflater.from(context));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CompositeImageText);
        mImg.setImageDrawable(ta.getDrawable(R.styleable.CompositeImageText_imgImage));
        mChangeImgColor = ta.getBoolean(R.styleable.CompositeImageText_changeImgColor, false);
        if (mChangeImgColor && ta.hasValue(R.styleable.CompositeImageText_cmtImgColor)) {
            mImg.setColorFilter(ta.getColor(R.styleable.CompositeImageText_cmtImgColor, 0));
        }
        MarginLayoutParams lp = (MarginLayoutParams) mImg.getLayoutParams();
        lp.width = ta.getDimensionPixelSize(R.styleable.CompositeImageText_imgWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.height = ta.getDimensionPixelSize(R.styleable.CompositeImageText_imgHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(ta.getDimensionPixelSize(R.styleable.CompositeImageText_imgMarginLeft, 0),
                ta.getDimensionPixelSize(R.styleable.CompositeImageText_imgMarginTop, 0),
                ta.getDimensionPixelSize(R.styleable.CompositeImageText_imgMarginRight, 0),
                ta.getDimensionPixelSize(R.styleable.CompositeImageText_imgMarginBottom, 0));
        mImg.setLayoutParams(lp);
        mImg.setPadding(ta.getDimensionPixelSize(R.styleable.CompositeImageText_imgPadLeft, 0),
                ta.getDimensionPixelSize(R.styleable.CompositeImageText_imgPadTop, 0),
                ta.getDimensionPixelSize(R.styleable.CompositeImageText_imgPadRight, 0),
                ta.getDimensionPixelSize(R.styleable.CompositeImageText_imgPadBottom, 0));

        mTv.setText(ta.getString(R.styleable.CompositeImageText_textString));
        if (ta.hasValue(R.styleable.CompositeImageText_textColor)) {
            mTv.setTextColor(ta.getColor(R.styleable.CompositeImageText_textColor, 0));
        }
        if (ta.hasValue(R.styleable.CompositeImageText_textSize)) {
            mTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.CompositeImageText_textSize, 0));
        }
        ta.recycle();
    }

    /**
     * Inflates the layout holding the image and the text and keeps the two views.
     */
    protected void inflateContent(LayoutInflater inflater) {
        CompositeImageTextBinding binding = CompositeImageTextBinding.inflate(inflater, this, true);
        mImg = binding.compositeImageTextImg;
        mTv = binding.compositeImageTextTv;
    }

    /**
     * Sets the text colour (a colour value, not a resource id); with changeImgColor the image is
     * tinted with it too.
     */
    public void setTextColorRealColor(int color) {
        mTv.setTextColor(color);
        if (mChangeImgColor) {
            mImg.setColorFilter(color);
        }
    }
}
