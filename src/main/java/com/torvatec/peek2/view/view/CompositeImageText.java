package com.torvatec.peek2.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvatec.peek2.R;
import com.torvatec.peek2.databinding.CompositeImageTextBinding;

/**
 * An image with a text, set up from the imgImage, textString and textColor attributes (the only
 * CompositeImageText attributes the layouts set).
 */
public class CompositeImageText extends FrameLayout {

    protected ImageView mImg;
    protected TextView mTv;

    public CompositeImageText(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateContent(LayoutInflater.from(context));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CompositeImageText);
        mImg.setImageDrawable(ta.getDrawable(R.styleable.CompositeImageText_imgImage));
        mTv.setText(ta.getString(R.styleable.CompositeImageText_textString));
        mTv.setTextColor(ta.getColor(R.styleable.CompositeImageText_textColor, 0));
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
     * Sets the text colour (a colour value, not a resource id).
     */
    public void setTextColorRealColor(int color) {
        mTv.setTextColor(color);
    }
}
