package com.torvatec.peek2.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.torvatec.peek2.databinding.CompositeImageText2Binding;

/**
 * CompositeImageText with the text below the image (same attributes).
 */
public class CompositeImageText2 extends CompositeImageText {

    public CompositeImageText2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateContent(LayoutInflater inflater) {
        CompositeImageText2Binding binding = CompositeImageText2Binding.inflate(inflater, this, true);
        mImg = binding.compositeImageTextImg;
        mTv = binding.compositeImageTextTv;
    }

    /**
     * Sets the text colour from a colour resource; setTextColorRealColor takes a colour value.
     */
    public void setTextColor(@ColorRes int colorRes) {
        mTv.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
