package com.torvatec.peek2.view.view;

import android.content.Context;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.TextKeyListener;
import android.util.AttributeSet;

/**
 * A MySpinner whose text can also be typed: the first tap focuses it for typing, a tap on the
 * focused field opens the list.
 */
public class EditSpinner extends MySpinner {

    public EditSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeyListener(TextKeyListener.getInstance());
        setMovementMethod(ArrowKeyMovementMethod.getInstance());
        setFocusableInTouchMode(true);
    }
}
